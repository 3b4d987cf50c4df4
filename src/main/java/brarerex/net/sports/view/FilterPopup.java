/*
 * Builds its choices from a SearchFilter once, in the constructor: a row of brand labels and, for
 * each spec, its name and a scrolling row of value labels. Each label's tag is the list of its
 * group, so one click handler can keep at most one label selected per group. Confirm collects the
 * selected brand, each selected attribute value paired with its spec's attr_id and the two price
 * texts, hands them to the fragment's filterSearch and closes; reset deselects every label and
 * empties both prices.
 */
package brarerex.net.sports.view;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.SearchAttrs;
import brarerex.net.sports.bean.SearchFilter;
import brarerex.net.sports.bean.Spec;
import brarerex.net.sports.fragment.SearchResultFragment;
import brarerex.net.sports.utils.DisplayUtils;

/**
 * The filter of the search results, shown under the sort bar: one brand, one value of each
 * attribute and a price range; confirm searches again with them (filterSearch), reset clears them.
 */
public class FilterPopup extends PopupWindow implements View.OnClickListener {
    private final SearchResultFragment fragment;
    private final View anchor;
    private final List<TextView> brands = new ArrayList<>();
    /** The value choices of each attribute, in the order of the filter's specs. */
    private final List<List<TextView>> values = new ArrayList<>();
    /**
     * Never null: a filter without specs gives an empty list, which the confirm loop relies on.
     */
    private final List<Spec> specs;
    private final EditText priceStart;
    private final EditText priceEnd;

    public FilterPopup(SearchFilter filter, SearchResultFragment fragment, View anchor) {
        // The last true makes the popup focusable, which the price fields need for typing.
        super(LayoutInflater.from(fragment.getActivity()).inflate(R.layout.popup_filter, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.fragment = fragment;
        this.anchor = anchor;
        this.specs = filter.getSpecs() == null ? new ArrayList<Spec>() : filter.getSpecs();
        View view = getContentView();
        // A transparent background together with outside-touchable lets a touch outside close the
        // popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        addChoices((LinearLayout) view.findViewById(R.id.filter_brandLayout), filter.getBrand(), brands);
        LinearLayout specLayout = (LinearLayout) view.findViewById(R.id.filter_specLayout);
        for (Spec spec : specs) {
            TextView name = new TextView(fragment.getActivity());
            name.setText(spec.getAttr_name());
            specLayout.addView(name);
            LinearLayout row = new LinearLayout(fragment.getActivity());
            List<TextView> choices = new ArrayList<>();
            // A spec without values still adds its empty choices list below, keeping values
            // index-aligned with specs.
            addChoices(row, spec.getValues(), choices);
            HorizontalScrollView scroll = new HorizontalScrollView(fragment.getActivity());
            scroll.addView(row);
            specLayout.addView(scroll);
            values.add(choices);
        }
        priceStart = (EditText) view.findViewById(R.id.filter_priceStart);
        priceEnd = (EditText) view.findViewById(R.id.filter_priceEnd);
        view.findViewById(R.id.filter_reset).setOnClickListener(this);
        view.findViewById(R.id.filter_confirm).setOnClickListener(this);
    }

    private void addChoices(LinearLayout layout, List<String> texts, List<TextView> choices) {
        // A null list adds nothing; the group's list stays empty.
        if (texts == null) {
            return;
        }
        int padding = DisplayUtils.dip2px(fragment.getActivity(), 8);
        for (String text : texts) {
            TextView choice = new TextView(fragment.getActivity());
            choice.setText(text);
            choice.setPadding(padding, padding / 2, padding, padding / 2);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(padding, padding / 2, 0, padding / 2);
            // The tag is the group's shared list, which the toggle branch of onClick reads back.
            choice.setTag(choices);
            choice.setOnClickListener(this);
            // Every label starts deselected, with the off background and text colour.
            select(choice, false);
            layout.addView(choice, params);
            choices.add(choice);
        }
    }

    private void select(TextView choice, boolean on) {
        choice.setSelected(on);
        choice.setBackgroundResource(on ? R.color.red : R.drawable.tag_background);
        // isSelected carries the state that chosen reads; the colours only show it.
        choice.setTextColor(fragment.getResources().getColor(on ? R.color.white : R.color.black));
    }

    /** The text of the chosen one of the choices, or "" when none is chosen. */
    private static String chosen(List<TextView> choices) {
        for (TextView choice : choices) {
            if (choice.isSelected()) {
                return choice.getText().toString();
            }
        }
        return "";
    }

    public void show() {
        showAsDropDown(anchor);
        DisplayUtils.backgroundAlpha(fragment.getActivity(), 0.5f);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        if (v.getId() == R.id.filter_confirm) {
            List<SearchAttrs> attrs = new ArrayList<>();
            // specs.get(i) and values.get(i) belong to the same spec, because the constructor
            // added exactly one list per spec, in order.
            for (int i = 0; i < specs.size(); i++) {
                String value = chosen(values.get(i));
                // An attribute with no selected value is left out of the search rather than sent
                // empty.
                if (!value.isEmpty()) {
                    SearchAttrs attr = new SearchAttrs();
                    attr.setAttr_id(specs.get(i).getAttr_id());
                    attr.setAttr_value(value);
                    attrs.add(attr);
                }
            }
            // The brand is passed as "" when none is chosen, and the prices go as typed, empty or
            // not.
            fragment.filterSearch(chosen(brands), attrs, priceStart.getText().toString(), priceEnd.getText().toString());
            dismiss();
        } else if (v.getId() == R.id.filter_reset) {
            for (TextView brand : brands) {
                select(brand, false);
            }
            for (List<TextView> choices : values) {
                for (TextView choice : choices) {
                    select(choice, false);
                }
            }
            priceStart.setText("");
            priceEnd.setText("");
        } else {
            // one choice of a group: it toggles, the others of its group go off
            boolean on = !v.isSelected();
            // on is taken before the group is cleared, since clearing also turns v off; clicking a
            // selected label thus leaves the whole group off.
            for (TextView choice : (List<TextView>) v.getTag()) {
                select(choice, false);
            }
            select((TextView) v, on);
        }
    }
}
