/*
 * Drives a city picker list with two fixed header rows above the cities. Row 0 shows the located
 * city, row 1 a nationwide entry, and rows from 2 onward map to cities through getDataPosition and
 * getLayoutPosition. Each city, the located city and the nationwide entry carry their own checked
 * flag, toggled by taps, so several can be checked at once. setData stores the full list. The
 * Filter narrows the shown list to cities whose name or spell field contains the query, then
 * publishes the new list and rebinds. The location header only gets its text after setLocationCity
 * reports the lookup as finished.
 */
package com.nordelin.tjhx.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.CityBean;

import java.util.ArrayList;
import java.util.List;

public class CityPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * The list currently shown; after filtering it holds some of the same CityBean objects as
     * mSourceList, so checked flags carry across filtering.
     */
    private List<CityBean> mList;
    /**
     * Full list from setData; filtering reads from it but never changes it.
     */
    private List<CityBean> mSourceList;
    private LayoutInflater mLayoutInflater;
    /**
     * 定位信息
     */
    private CityBean mLocationCity;
    /**
     * Until this is true, the location header is bound without any text or click listener.
     */
    private boolean mLocationFinished;
    private Filter mFilter;

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_LOCATION = 1;
    private static final int TYPE_NATIONWIDE = 2;


    /**
     * No change notification is sent here.
     */
    public void setData(List<CityBean> list) {
        mSourceList = list;
        mList = mSourceList;
    }

    public CityBean getLocationCity() {
        return mLocationCity;
    }

    /**
     * Only a finished lookup rebinds row 0; a null city with finish true makes the header show the
     * failure text.
     */
    public void setLocationCity(CityBean locationCity, boolean finish) {
        mLocationCity = locationCity;
        mLocationFinished = finish;
        if (mLocationFinished) {
            notifyItemChanged(0);
        }
    }

    /**
     * A fixed entry that is not in the city list; callers read its checked state through
     * getNationwideCity.
     */
    private final CityBean mNationwideCity = new CityBean("全国", "000000", "000");
    public CityBean getNationwideCity(){
        return mNationwideCity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is taken once, from the first parent's context.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == TYPE_LOCATION) {
            return new LocationHeader(mLayoutInflater.inflate(R.layout.header_city_picker_location, parent, false));

        } else if (viewType == TYPE_NATIONWIDE){
            // The nationwide row reuses the ordinary city row layout but gets its own holder type.
            return new NationwideHeader(mLayoutInflater.inflate(R.layout.item_city_picker, parent, false));
        }
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_city_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder holder1 = (ViewHolder) holder;
            // Layout row 2 maps to data index 0.
            int pos = getDataPosition(position);
            holder1.tvName.setText(mList.get(pos).getName());
            holder1.ivCheck.setSelected(mList.get(pos).isChecked());
            holder1.itemView.setOnClickListener(view -> {
                // Recomputed at click time from the layout position, so a row that moved since
                // binding still toggles the right city.
                int dataPos = getDataPosition(holder1.getLayoutPosition());
                boolean selected = !mList.get(dataPos).isChecked();
                mList.get(dataPos).setChecked(selected);
                holder1.ivCheck.setSelected(selected);
                // The located city can also be the same object as an entry in the list; row 0 is
                // rebound so both rows show the same check.
                if (mList.get(dataPos) == mLocationCity) {
                    notifyItemChanged(0);
                }
            });
        } else if (holder instanceof LocationHeader) {
            final LocationHeader locationHeader = (LocationHeader) holder;
            // Before the lookup finishes, the header keeps whatever its layout inflates with.
            if (mLocationFinished) {
                if (mLocationCity != null) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("定位到您在");
                    SpannableString cityName = new SpannableString(mLocationCity.getName());
                    // Only the city name is coloured, from 0 to its length; the preceding text
                    // keeps the default colour.
                    cityName.setSpan(new ForegroundColorSpan(Color.parseColor("#5991E0")), 0, cityName.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(cityName);
                    locationHeader.tvLocation.setText(builder);
                    locationHeader.ivCheck.setSelected(mLocationCity.isChecked());
                    locationHeader.itemView.setOnClickListener(view -> {
                        mLocationCity.setChecked(!mLocationCity.isChecked());
                        locationHeader.ivCheck.setSelected(mLocationCity.isChecked());
                        if (mList != null) {
                            // Rebinds the list row holding the located city; indexOf gives its
                            // data index, and getLayoutPosition adds 2 for the headers.
                            notifyItemChanged(getLayoutPosition(mList.indexOf(mLocationCity)));
                        }
                    });
                } else {
                    locationHeader.tvLocation.setText("定位失败");
                }
            }
        } else if (holder instanceof NationwideHeader) {
            final NationwideHeader nationwideHeader = (NationwideHeader) holder;
            nationwideHeader.tvName.setText("全国");
            nationwideHeader.ivCheck.setSelected(mNationwideCity.isChecked());
            nationwideHeader.itemView.setOnClickListener(view -> {
                mNationwideCity.setChecked(!mNationwideCity.isChecked());
                nationwideHeader.ivCheck.setSelected(mNationwideCity.isChecked());
            });
        }
    }

    /**
     *
     * @return 数据数量
     */
    @Override
    public int getItemCount() {
        // The two header rows always count, so a null or empty list still gives 2.
        return mList == null ? 2 : mList.size() + 2;
    }

    @Override
    public Filter getFilter() {
        // The filter is created once and reused on later calls.
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    // With no source list, results.values stays null; publishResults then sets
                    // mList to null, leaving only the two headers.
                    if (mSourceList != null) {
                        String constraintString = constraint == null ? null : constraint.toString();
                        List<CityBean> filterList;
                        // A null or empty query restores the full source list itself, not a copy.
                        if (constraintString == null || constraintString.isEmpty()) {
                            filterList = mSourceList;
                        } else {
                            filterList = new ArrayList<>();
                            for (CityBean bean : mSourceList) {
                                // Case-sensitive substring match on either field: a query of "an"
                                // keeps every city whose name or spell contains "an".
                                if (bean.getName().contains(constraintString) || bean.getSpell().contains(constraintString)) {
                                    filterList.add(bean);
                                }
                            }
                        }
                        results.values = filterList;
                    }
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    //noinspection unchecked
                    mList = (List<CityBean>) results.values;
                    // Runs on the UI thread and rebinds every row, headers included.
                    notifyDataSetChanged();
                }
            };
        }
        return mFilter;
    }

    /**
     *
     * @param position layoutPosition
     * @return 数据位置
     */
    private int getDataPosition(int position) {
        // Header rows map to -1, so only city rows have a usable data index.
        return position < 2 ? -1 : position - 2;
    }

    /**
     *
     * @param dataPos 数据位置
     * @return layoutPosition
     */
    private int getLayoutPosition(int dataPos) {
        // Inverse of getDataPosition: data index 0 becomes layout row 2.
        return dataPos + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Types follow row position, so the headers are always rows 0 and 1.
        switch (position) {
            case 0:
                return TYPE_LOCATION;
            case 1:
                return TYPE_NATIONWIDE;
            default:
                return TYPE_NORMAL;
        }
    }

    /**
     * Holder for city rows, from layout row 2 onward.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }

    /**
     * Holder for the location row at position 0.
     */
    static class LocationHeader extends RecyclerView.ViewHolder {
        TextView tvLocation;
        ImageView ivCheck;

        public LocationHeader(@NonNull View itemView) {
            super(itemView);
            tvLocation = itemView.findViewById(R.id.tv_location);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }

    /**
     * Holder for the nationwide row at position 1.
     */
    static class NationwideHeader extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivCheck;

        public NationwideHeader(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }
}
