/*
 * Plain entity for a cached product-category payload: an id key, an integer indexStamp and the
 * category data as one string. It is mapped by the ClassifyDao that DaoSession creates and
 * registers for this class.
 */
package brarerex.net.sports.db.greendao;

/**
 * 商品分类缓存
 */
public class Classify {

    private Long id;
    private Integer indexStamp;
    /** 分类数据 */
    private String data;

    public Classify() {
    }

    public Classify(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field order: id, indexStamp, data. Every field is a boxed type, so any
     * of them may be null.
     */
    public Classify(Long id, Integer indexStamp, String data) {
        this.id = id;
        this.indexStamp = indexStamp;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public Long getId() {
        return id;
    }

    public Integer getIndexStamp() {
        return indexStamp;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndexStamp(Integer indexStamp) {
        this.indexStamp = indexStamp;
    }
}
