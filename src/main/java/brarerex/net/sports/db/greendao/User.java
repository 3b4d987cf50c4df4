/*
 * Plain entity holding the stored user's profile: a token, a user name, a time value and several
 * flags. It is persisted through the UserDao registered in DaoSession. SportsApplication.setUser
 * replaces any stored user with a single instance of it, and getCurrentUser reads it back.
 */
package brarerex.net.sports.db.greendao;

/**
 * 用户资料信息
 */
public class User {

    private Long id;
    private String token;
    private String userName;
    private Long time;
    /**
     * statu is a Boolean while status is a String. They are separate fields with separate
     * accessors, and neither is derived from the other.
     */
    private Boolean statu;
    private String status;
    private Boolean isseltype;
    private Boolean isbind;

    public User() {
    }

    public User(Long id) {
        this.id = id;
    }

    /**
     * The parameters follow the field order exactly. Swapping two arguments of the same type, such
     * as statu and isbind, would compile without error and store the values in the wrong fields.
     */
    public User(Long id, String token, String userName, Long time, Boolean statu, String status, Boolean isseltype, Boolean isbind) {
        this.id = id;
        this.token = token;
        this.userName = userName;
        this.time = time;
        this.statu = statu;
        this.status = status;
        this.isseltype = isseltype;
        this.isbind = isbind;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsbind() {
        return isbind;
    }

    public Boolean getIsseltype() {
        return isseltype;
    }

    public Boolean getStatu() {
        return statu;
    }

    public String getStatus() {
        return status;
    }

    public Long getTime() {
        return time;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsbind(Boolean isbind) {
        this.isbind = isbind;
    }

    public void setIsseltype(Boolean isseltype) {
        this.isseltype = isseltype;
    }

    public void setStatu(Boolean statu) {
        this.statu = statu;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
