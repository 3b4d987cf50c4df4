package brarerex.net.sports.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 主营品类: a category group and its sub-categories, which the user ticks.
 */
public class MainProduct implements Serializable {
    private String cat_name;
    /**
     * The sub-categories of this group.
     */
    private List<MainProductSubclass> data;

    public String getCat_name() {
        return cat_name;
    }

    public List<MainProductSubclass> getData() {
        return data;
    }

    /**
     * One sub-category; check is the tick, kept on the app only.
     */
    public static class MainProductSubclass implements Serializable {
        private String cat_id;
        private String cat_name;
        /**
         * This flag does not come from the server and starts false, so every sub-category starts
         * unticked until the app sets it.
         */
        private boolean check;

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
