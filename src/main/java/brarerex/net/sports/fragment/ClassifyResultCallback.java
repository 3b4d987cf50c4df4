/*
 * Takes the category tree loaded after a stamp check and saves it as JSON together with the stamp
 * known when it was requested. That row becomes the fragment's cached tree, which the next stamp
 * comparison uses, and loadClassify then shows it.
 */
package brarerex.net.sports.fragment;

import com.google.gson.Gson;

import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.dao.ClassifyDao;
import brarerex.net.sports.db.greendao.Classify;
import brarerex.net.sports.network.ResultCallBack;

/**
 * The loaded category tree: stored with its stamp as the new cached row, then shown.
 */
class ClassifyResultCallback extends ResultCallBack {
    private final ClassFragment fragment;
    /**
     * This is null when the stamp request failed; a row saved under null never equals a later
     * stamp, so the next check loads the tree again.
     */
    private final Integer version;

    ClassifyResultCallback(ClassFragment fragment, Integer version) {
        super(new ClassTypeToken(fragment).getType());
        this.fragment = fragment;
        this.version = version;
    }

    @Override
    public void logicOk(Object obj) {
        Classify classify = new Classify();
        classify.setIndexStamp(version);
        classify.setData(new Gson().toJson(obj));
        new ClassifyDao().addData(classify);
        fragment.cachedClassify = classify;
        fragment.loadClassify();
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
        SportsApplication.showToast(msg);
    }
}
