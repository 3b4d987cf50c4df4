/*
 * Keeps the special page's templates on the fragment and adds one view per template to the mInsert
 * container, in list order. Type "1" becomes a pager from TemplateUtils.generateViewPager, and
 * type "2" a view from generateView with row_num as an int. Templates with empty content, or of
 * any other type, add nothing, and failures are ignored.
 */
package brarerex.net.sports.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import brarerex.net.sports.bean.HomeTemplate;
import brarerex.net.sports.network.ResultCallBack;
import brarerex.net.sports.utils.TemplateUtils;

/**
 * show_index for a special page: its templates are rendered like the home's.
 */
class SpecialDataCallback extends ResultCallBack {
    private final SpecialFragment fragment;

    SpecialDataCallback(SpecialFragment fragment) {
        super(new TypeToken<List<HomeTemplate>>() {
        }.getType());
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void logicOk(Object obj) {
        fragment.homeTemplates = (List<HomeTemplate>) obj;
        for (HomeTemplate template : fragment.homeTemplates) {
            // Empty templates are skipped, so no empty pager or view is added.
            if (template.getContent().size() == 0) {
                continue;
            }
            // Putting the literal first means a null type simply fails to match instead of
            // throwing.
            if ("1".equals(template.getType())) {
                fragment.mInsert.addView(TemplateUtils.generateViewPager(fragment, template.getContent()));
            } else if ("2".equals(template.getType())) {
                // row_num arrives as a string, and a non-numeric value throws
                // NumberFormatException here.
                fragment.mInsert.addView(TemplateUtils.generateView(fragment,
                        Integer.parseInt(template.getRow_num()), template.getContent()));
            }
        }
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
