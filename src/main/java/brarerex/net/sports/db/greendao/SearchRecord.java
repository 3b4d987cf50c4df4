/*
 * Plain entity for one product-search history entry: the searched product name and the time of the
 * search, keyed by id. It is stored through the SearchRecordDao that DaoSession creates and
 * registers for this class.
 */
package brarerex.net.sports.db.greendao;

/**
 * 商品搜索历史记录
 */
public class SearchRecord {

    private Long id;
    /** 商品名称 */
    private String commodName;
    /** 搜索时间 */
    private Long createTime;

    public SearchRecord() {
    }

    public SearchRecord(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field order: id, commodName, createTime. All fields are boxed, so any
     * of them may be null.
     */
    public SearchRecord(Long id, String commodName, Long createTime) {
        this.id = id;
        this.commodName = commodName;
        this.createTime = createTime;
    }

    public String getCommodName() {
        return commodName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public void setCommodName(String commodName) {
        this.commodName = commodName;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
