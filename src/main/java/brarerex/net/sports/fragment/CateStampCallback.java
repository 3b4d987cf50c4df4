package brarerex.net.sports.fragment;

import brarerex.net.sports.network.ResultCallBack;

/**
 * The categories' stamp (CateStamp): the stored tree is shown when its stamp is the same, else the
 * tree is loaded again; without the server the stored tree is shown, or with nothing stored the
 * tree is asked for, which reports the failure.
 */
class CateStampCallback extends ResultCallBack {
    private final ClassFragment fragment;

    CateStampCallback(ClassFragment fragment) {
        super(Integer.class);
        this.fragment = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        Integer stamp = (Integer) obj;
        // equals compares values, so a null cached stamp never matches and the tree is loaded
        // again.
        if (stamp.equals(fragment.cachedClassify.getIndexStamp())) {
            fragment.loadClassify();
        } else {
            fragment.requestClassify(stamp);
        }
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
        // Without the server, any stored tree is shown even if its stamp is out of date.
        if (fragment.cachedClassify.getData() != null) {
            fragment.loadClassify();
        } else {
            fragment.requestClassify(null);
        }
    }
}
