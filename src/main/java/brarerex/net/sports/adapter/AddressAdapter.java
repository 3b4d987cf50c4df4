/*
 * Draws each address row. It shows the name, the phone, the four address parts joined with no
 * separator, and a filled or empty radio mark for the default address. The divider is hidden only
 * after the last entry. Row clicks and edit clicks each get a listener built with this adapter and
 * that row's address.
 */
package brarerex.net.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.Address;
import brarerex.net.sports.common.ListBaseAdapter;
import brarerex.net.sports.fragment.ReceivingInformationFragment;

/**
 * Description:
 *  收货信息列表Adapter
 */
public class AddressAdapter extends ListBaseAdapter<Address>{
    ReceivingInformationFragment fragment;

    public void setFragment(ReceivingInformationFragment fragment){
        this.fragment=fragment;
    }

    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        final AddressAdapter$ViewHolder holder;
        if(convertView==null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, null);
            holder=new AddressAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(AddressAdapter$ViewHolder)convertView.getTag();
        }
        Address address=getItem(position);
        holder.mName.setText(address.getName());
        holder.mPhone.setText(address.getPhone());
        holder.mAddress.setText(address.getProvince()+address.getCity()+address.getArea()+address.getStreet());
        // Compares by identity with the list's final element, so with three addresses only
        // position 2 hides its divider. The else branch is needed because a recycled row may still
        // have its divider hidden.
        if(address==getData().get(getData().size()-1)){//最后一条
            holder.mLine.setVisibility(View.GONE);
        }else {
            holder.mLine.setVisibility(View.VISIBLE);
        }
        if(address.getStatus().equalsIgnoreCase("1")){//默认地址
            holder.mSelect.setImageResource(R.mipmap.radio_blue_on);
        }else {
            holder.mSelect.setImageResource(R.mipmap.radio_blue_off);
        }
        // New listeners are attached on every bind, so a recycled row never keeps a previous
        // address.
        convertView.setOnClickListener(new AddressItemClickListener(this,address));
        holder.mEdit.setOnClickListener(new AddressEditClickListener(this,address));
        return convertView;
    }
}
