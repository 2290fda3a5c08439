/*
 * Lays out music tag sections, each a tag title, a "more" control and a vertical stack of song
 * rows built from a parallel list of song lists. The view type of a section is its song count, so
 * onCreateViewHolder inflates exactly that many sub-rows, and holders are only reused between
 * sections of equal size. A full bind resets every song row to idle, while the payload bind moves
 * the playing highlight between rows without rebinding the whole section. Clicks on the "more"
 * controls and on each song row or its use button go to one listener with the section and song
 * indices.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.BgmTagBean;
import com.nordelin.tjhx.bean.callback.TopBgmBean;

import java.util.ArrayList;
import java.util.List;

public class TopBgmTagsAdapter extends RecyclerView.Adapter<TopBgmTagsAdapter.ViewHolder>{


    private OnItemClickListener mOnItemClickListener;
    /**
     * mTitles and mList are parallel: the tag at index n heads the songs held in mList at index n,
     * and the section count comes from mTitles alone.
     */
    private List<BgmTagBean> mTitles;
    private List<List<TopBgmBean>> mList;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public TopBgmTagsAdapter(List<BgmTagBean> tags, List<List<TopBgmBean>> list) {
        mTitles = tags;
        mList = list;
    }

    /**
     * Only swaps the references; no notify call is made here, so the caller has to refresh the
     * adapter afterwards.
     */
    public void setData(List<BgmTagBean> tags, List<List<TopBgmBean>> list) {
        mTitles = tags;
        mList = list;
    }


    @NonNull
    @Override
    public TopBgmTagsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int bgmCount) {
        LinearLayout llBow = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_bgm_tags, null);
        ViewHolder holder = new ViewHolder(llBow);
        holder.subHolders = new ArrayList<>();
        for (int i = 0; i < bgmCount; i++) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bgms, null);
            holder.subHolders.add(new SubHolder(inflate));
            llBow.addView(inflate);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TopBgmTagsAdapter.ViewHolder holder, int position) {
        holder.tvTagName.setText(mTitles.get(position).getBgmTagName());
        // Every song row is returned to idle: not selected, use button hidden and title
        // unfocusable, so a recycled holder shows no highlight left from its previous section.
        for (int i = 0; i < holder.subHolders.size(); i++) {
            holder.subHolders.get(i).tvMusicTitle.setText(mList.get(position).get(i).getBgmSongName());
            holder.subHolders.get(i).tvMusicTitle.clearFocus();
            holder.subHolders.get(i).tvMusicTitle.setFocusable(false);
            holder.subHolders.get(i).tvMusicTitle.setFocusableInTouchMode(false);
            holder.subHolders.get(i).ivPlayState.setSelected(false);
            holder.subHolders.get(i).tvUse.setVisibility(View.GONE);
        }
        if (mOnItemClickListener != null) {
            holder.tvMore.setOnClickListener(view -> {
                mOnItemClickListener.onItemClick(position);
            });
            holder.ivMore.setOnClickListener(view -> {
                mOnItemClickListener.onItemClick(position);
            });
            for (int i = 0; i < holder.subHolders.size(); i++) {
                // finalI copies the loop index because the lambdas need an effectively final
                // value; each song row reports the tapped view, the section position and its own
                // index as subPosition.
                int finalI = i;
                holder.subHolders.get(i).rlBody.setOnClickListener(view -> {
                    mOnItemClickListener.onSubitemClick(holder.subHolders.get(finalI).rlBody, position, finalI);
                });
                holder.subHolders.get(i).tvUse.setOnClickListener(view -> {
                    mOnItemClickListener.onSubitemClick(holder.subHolders.get(finalI).tvUse, position, finalI);
                });
            }
        }
    }

    //部分刷新item
    public static class Payload {
        /**
         * type selects the partial refresh: 1 moves the highlight to subPosition, while 2 and 3
         * clear it on subPosition.
         */
        public int type;
        public int subPosition;//播放第几个
        public int oldSubPosition;

        public Payload(int type, int subPosition) {
            this.type = type;
            this.subPosition = subPosition;
            // -1 means there is no previous song row to clear.
            this.oldSubPosition = -1;
        }

        public Payload(int type, int subPosition, int oldSubPosition) {
            this.type = type;
            this.subPosition = subPosition;
            this.oldSubPosition = oldSubPosition;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TopBgmTagsAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; otherwise only the first payload is applied
        // and any further payloads in the same batch are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Payload payload = (Payload) payloads.get(0);
            switch (payload.type){
                case 1: {//只刷新一个item
                    // Example: Payload(1, 2, 0) clears song row 0, then selects row 2, shows its
                    // use button and gives its title focus.
                    if(payload.oldSubPosition >= 0){
                        holder.subHolders.get(payload.oldSubPosition).ivPlayState.setSelected(false);
                        holder.subHolders.get(payload.oldSubPosition).tvUse.setVisibility(View.GONE);
                        holder.subHolders.get(payload.oldSubPosition).tvMusicTitle.clearFocus();
                        holder.subHolders.get(payload.oldSubPosition).tvMusicTitle.setFocusable(false);
                        holder.subHolders.get(payload.oldSubPosition).tvMusicTitle.setFocusableInTouchMode(false);
                    }
                    holder.subHolders.get(payload.subPosition).ivPlayState.setSelected(true);
                    holder.subHolders.get(payload.subPosition).tvUse.setVisibility(View.VISIBLE);
                    holder.subHolders.get(payload.subPosition).tvMusicTitle.setFocusable(true);
                    holder.subHolders.get(payload.subPosition).tvMusicTitle.setFocusableInTouchMode(true);
                    holder.subHolders.get(payload.subPosition).tvMusicTitle.requestFocus();
                } break;
                case 2: {//暂停播放
                    // Unlike type 3, the title stays focusable and keeps focus after the highlight
                    // is cleared.
                    holder.subHolders.get(payload.subPosition).ivPlayState.setSelected(false);
                    holder.subHolders.get(payload.subPosition).tvUse.setVisibility(View.GONE);
                    holder.subHolders.get(payload.subPosition).tvMusicTitle.setFocusable(true);
                    holder.subHolders.get(payload.subPosition).tvMusicTitle.setFocusableInTouchMode(true);
                    holder.subHolders.get(payload.subPosition).tvMusicTitle.requestFocus();
                }break;
                case 3: {//播放完毕
                    // Leaves the row in the same idle state a full bind sets; a type with no
                    // matching case changes nothing.
                    holder.subHolders.get(payload.subPosition).ivPlayState.setSelected(false);
                    holder.subHolders.get(payload.subPosition).tvUse.setVisibility(View.GONE);
                    holder.subHolders.get(payload.subPosition).tvMusicTitle.clearFocus();
                    holder.subHolders.get(payload.subPosition).tvMusicTitle.setFocusable(false);
                    holder.subHolders.get(payload.subPosition).tvMusicTitle.setFocusableInTouchMode(false);
                }break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null song list for a section yields view type 0, which creates a holder with no song
        // rows.
        if (mList != null && mList.get(position) != null) {
            return mList.get(position).size();
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mTitles == null ? 0 : mTitles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTagName;
        TextView tvMore;
        ImageView ivMore;
        List<SubHolder> subHolders;

        public ViewHolder(View view) {
            super(view);
            tvTagName = view.findViewById(R.id.tag_name);
            tvMore = view.findViewById(R.id.tv_more);
            ivMore = view.findViewById(R.id.iv_more);
        }
    }

    /**
     * Holds the views of one song row inside a section; it is not a RecyclerView holder, so the
     * section's ViewHolder owns and reuses it.
     */
    static class SubHolder {
        TextView tvMusicTitle;
        TextView tvMusicTime;
        TextView tvUse;
        RelativeLayout rlBody;
        ImageView ivPlayState;

        public SubHolder(View view) {
            tvMusicTitle = view.findViewById(R.id.tv_music_title);
            tvMusicTime = view.findViewById(R.id.tv_music_time);
            tvUse = view.findViewById(R.id.tv_use);
            rlBody = view.findViewById(R.id.rl_body);
            ivPlayState = view.findViewById(R.id.iv_play_state);
        }
    }

    /**
     * onItemClick is fired by both "more" views with the section position; onSubitemClick gets the
     * tapped view, the section position and the song index.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void onSubitemClick(View view, int position, int subPosition);
    }
}
