/*
 * Keeps the six views of one address row so the adapter can refill a recycled row without
 * searching for them again.
 */
package brarerex.net.sports.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brarerex.net.sports.R;

class AddressAdapter$ViewHolder{
    @Bind(R.id.item_address_select)      ImageView mSelect;         //是否是默认地址
    @Bind(R.id.item_address_phone)       TextView mPhone;           //手机
    @Bind(R.id.item_address_name)        TextView mName;            //收货地址的前面名称
    @Bind(R.id.item_address_address)     TextView mAddress;         //收货地址名称
    @Bind(R.id.item_address_edit)        TextView mEdit;            //编辑文字
    @Bind(R.id.item_address_line)        View  mLine;               //间隔线
    /**
     * Must be given the inflated row itself, because all six ids are looked up inside it.
     */
    AddressAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
