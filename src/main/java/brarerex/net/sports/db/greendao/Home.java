/*
 * Plain entity for the cached home-screen payload: an id key, an integer indexStamp and the home
 * data as one string. It is persisted through the HomeDao that DaoSession creates and registers
 * for this class.
 */
package brarerex.net.sports.db.greendao;

/**
 * 首页缓存
 */
public class Home {

    private Long id;
    private Integer indexStamp;
    /** 首页数据 */
    private String homeData;

    public Home() {
    }

    public Home(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field order: id, indexStamp, homeData. All fields are boxed, so any of
     * them may be null.
     */
    public Home(Long id, Integer indexStamp, String homeData) {
        this.id = id;
        this.indexStamp = indexStamp;
        this.homeData = homeData;
    }

    public String getHomeData() {
        return homeData;
    }

    public Long getId() {
        return id;
    }

    public Integer getIndexStamp() {
        return indexStamp;
    }

    public void setHomeData(String homeData) {
        this.homeData = homeData;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndexStamp(Integer indexStamp) {
        this.indexStamp = indexStamp;
    }
}
