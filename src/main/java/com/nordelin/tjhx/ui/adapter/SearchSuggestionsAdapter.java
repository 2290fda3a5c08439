/*
 * Lists search suggestion words, each split into two TextViews. The head shows the current keyword
 * and the tail shows the rest of the word, with the first literal occurrence of the keyword
 * removed. A click reports the row's adapter position to the registered OnItemClickListener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.SearchSuggestionBean;

import java.util.List;
import java.util.regex.Pattern;

public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.ViewHolder> {

    private List<SearchSuggestionBean> mList;
    private String mHead;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Does not call notifyDataSetChanged. Rows already bound keep the old split until the caller
     * refreshes them.
     */
    public void setKeywordHead(String head){
        mHead = head;
    }

    public SearchSuggestionsAdapter(List<SearchSuggestionBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item layout's root layout attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_suggestions, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (mHead != null){
            holder.tvKeywordHead.setText(mHead);
            // Pattern.quote makes regex characters in the head literal. replaceFirst removes the
            // first match anywhere in the word, not only a leading one. Example: head "ab" and
            // word "cab ab" give tail "c ab".
            holder.tvKeywordTail.setText(mList.get(position).getWord().replaceFirst(Pattern.quote(mHead),""));
        }else{
            holder.tvKeywordHead.setText("");
            holder.tvKeywordTail.setText(mList.get(position).getWord());
        }

        // The click handler is attached only if a listener exists at bind time. Rows bound before
        // setOnItemClickListener get one only when they are bound again.
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position when the click happens rather than capturing the
                    // bind-time position. During adapter changes this can be
                    // RecyclerView.NO_POSITION (-1).
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvKeywordHead, tvKeywordTail;

        public ViewHolder(View view) {
            super(view);
            tvKeywordHead = view.findViewById(R.id.tv_keyword_head);
            tvKeywordTail = view.findViewById(R.id.tv_keyword_tail);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position);

    }
}
