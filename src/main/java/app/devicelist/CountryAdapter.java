/*
 * Supplies the rows of a country spinner, showing each Country's flag image, name and currency
 * symbol. The closed spinner uses getView with one layout and the open list uses getDropDownView
 * with another, but both bind the same three views through a ViewHolder kept in the row's tag.
 * Both read the countries list that was also handed to the superclass, and both use the shared
 * viewHolder field as scratch for the row being bound.
 */
package app.devicelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.model.Country;
import zuo.biao.library.util.MoneyUtil;

public  final class CountryAdapter extends ArrayAdapter<Country> {

    /**
     * Reassigned at the start of every bind, from a new holder or from the row's tag, so it only
     * refers to the row currently being bound.
     */
    public      ViewHolder      viewHolder;
    public      Context         context;
    public      List<Country>   countries;

    public CountryAdapter(Context context, ArrayList<Country> countries) {
        // The simple_spinner_item layout goes to the superclass, but both row methods below
        // inflate their own layouts instead.
        super(context, android.R.layout.simple_spinner_item, countries);
        this.countries = countries;
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once and cached in the tag; a recycled row just hands back its
        // cached holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_country_view, null, false);
            viewHolder.ivCountry = (ImageView) convertView.findViewById(R.id.iv_country);
            viewHolder.tvCountry = (TextView) convertView.findViewById(R.id.tv_country);
            viewHolder.tvCurrency = (TextView) convertView.findViewById(R.id.tv_currency);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Country temp = countries.get(position);
        viewHolder.ivCountry.setImageResource(temp.getImageId());
        viewHolder.tvCountry.setText(temp.getCountry());
        // Shows the symbol MoneyUtil maps from the currency value, not the raw currency value.
        viewHolder.tvCurrency.setText(MoneyUtil.getMoneySymbol(temp.getCurrency()));
        return convertView;
    }





    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_country_selected_show_view, null, true);
            viewHolder.ivCountry = (ImageView) convertView.findViewById(R.id.iv_country);
            viewHolder.tvCountry = (TextView) convertView.findViewById(R.id.tv_country);
            viewHolder.tvCurrency = (TextView) convertView.findViewById(R.id.tv_currency);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Country temp = countries.get(position);
        viewHolder.ivCountry.setImageResource(temp.getImageId());
        viewHolder.tvCountry.setText(temp.getCountry());
        viewHolder.tvCurrency.setText(MoneyUtil.getMoneySymbol(temp.getCurrency()));

        return convertView;
    }
    public final class ViewHolder {

        public ImageView    ivCountry;
        public TextView     tvCountry;
        public TextView     tvCurrency;
    }

}
