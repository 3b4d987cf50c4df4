/*
 * Feeds a two-level expandable list. Each MainProduct is a group showing its category name, and
 * the entries of its getData list are children showing a name plus a mark when isCheck is true.
 * All counts and lookups read products directly, so setProducts must run before the list is shown.
 * Group and child ids are their positions.
 */
package brarerex.net.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.MainProduct;

public class ProductAdapter extends BaseExpandableListAdapter {

    private List<MainProduct> products;
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setProducts(List<MainProduct> products) {
        this.products = products;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes the group first, then the child in that group's getData list; both indexes must
        // be in range.
        return products.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ProductAdapter$ChildViewHolder holder = null;
        // A new child row is inflated and tagged with its holder; a recycled one reuses the tagged
        // holder.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_child, null);
            holder = new ProductAdapter$ChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ProductAdapter$ChildViewHolder) view.getTag();
        }
        holder.mName.setText(products.get(groupPosition).getData().get(childPosition).getCat_name());
        // For unchecked children the drawable is cleared, so a recycled row never keeps a mark
        // from another child.
        if (products.get(groupPosition).getData().get(childPosition).isCheck()) {
            holder.mSelect.setImageResource(R.mipmap.product_select);
        } else {
            holder.mSelect.setImageDrawable(null);
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's child count is the size of its getData list.
        return products.get(groupPosition).getData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return products.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return products.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        ProductAdapter$GroupViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product, null);
            holder = new ProductAdapter$GroupViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ProductAdapter$GroupViewHolder) view.getTag();
        }
        holder.mName.setText(products.get(groupPosition).getCat_name());
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
