/*
 * Feeds an ExpandableListView of comments: each group is a top-level CommentBean and its children
 * are its sub-comments. Group rows show avatar, name, author badge, HTML content, time and a like
 * button; the like button plays an animation that shows the toggled like state at once and tells
 * OnLikeClickListener when it ends, leaving the data change to the listener. Child rows render a
 * reply, prefixed with the replied-to name unless the reply targets the top-level comment's own
 * author. One LayoutInflater is created lazily by whichever view method runs first.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.CommentBean;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

public class CommentExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference and never reassigned; a null list yields zero groups, and a comment with
     * null sub-comments yields zero children.
     */
    private final List<CommentBean> mList;
    private OnLikeClickListener mOnLikeClickListener;
    private LayoutInflater mLayoutInflater;


    public CommentExpandableListAdapter(List<CommentBean> list) {
        mList = list;
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        mOnLikeClickListener = onLikeClickListener;
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mList != null && mList.get(groupPosition).getSubComments() != null
                ? mList.get(groupPosition).getSubComments().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getSubComments().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Folds the group and child positions into one id; ids are positional, which is why
        // hasStableIds returns false.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Whichever of getGroupView or getChildView runs first builds the inflater from its
        // parent's context.
        if (mLayoutInflater == null)
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        final GroupHolder groupHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_fullscreen_comment, parent, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // The separator is hidden only above the first comment, so the list never starts with a
        // divider line.
        groupHolder.boundary.setVisibility(groupPosition == 0 ? View.INVISIBLE : View.VISIBLE);
        GlideUtils.loadImageViewMemoryCache(SealsApplication.getInstance().getApplicationContext(),
                mList.get(groupPosition).getFromAvatarUrl(), groupHolder.ivAvatar, R.mipmap.icon_user);
        groupHolder.tvUsername.setText(mList.get(groupPosition).getFromName());
        // The author badge sits at the end of the name, or no drawable (0) when the commenter is
        // not the author.
        groupHolder.tvUsername.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                mList.get(groupPosition).isAuthor() ? R.mipmap.icon_author2 : 0, 0);
        groupHolder.tvContent.setText(Html.fromHtml(mList.get(groupPosition).getContent()));
        groupHolder.tvTime.setText(mList.get(groupPosition).getTime());
        groupHolder.tvLike.setText(String.valueOf(mList.get(groupPosition).getLikeNum()));
        // A recycled group view may still be running the like animation of another comment;
        // clearing it before applying this comment's state keeps that animation from touching this
        // row.
        groupHolder.ivLike.clearAnimation();
        groupHolder.ivLike.setSelected(mList.get(groupPosition).isLiked());

        // Without a listener the like area gets no handler, so likes are shown read-only.
        if (mOnLikeClickListener != null) {
            groupHolder.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_comment_like);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Shows the toggled state before any data changes: with likeNum 5 and
                            // not yet liked, the icon turns selected and the count reads 6; if
                            // already liked it reads 4.
                            groupHolder.ivLike.setSelected(!(mList.get(groupPosition).isLiked()));
                            groupHolder.tvLike.setText(String.valueOf(mList.get(groupPosition).getLikeNum() +
                                    (mList.get(groupPosition).isLiked() ? -1 : 1)));
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The listener is notified only after the animation finishes; the bean
                            // itself is not changed here, so the displayed count stays provisional
                            // until the listener updates the data and the list is redrawn.
                            mOnLikeClickListener.onLikeClick(groupPosition);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    // One repeat, so the animation runs twice in total before onAnimationEnd
                    // fires.
                    anim.setRepeatCount(1);
                    anim.setInterpolator(view.getContext(), android.R.interpolator.decelerate_quad);
                    groupHolder.ivLike.startAnimation(anim);
                }
            });
        }
        return convertView;
    }

    /**
     * Binds one sub-comment; views are recycled through the ChildHolder stored as the tag, and
     * every field is set on each bind so nothing from a previous reply shows.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (mLayoutInflater == null)
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        final ChildHolder childHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_fullscreen_sub_comment, parent, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        GlideUtils.loadImageViewMemoryCache(SealsApplication.getInstance().getApplicationContext(),
                mList.get(groupPosition).getSubComments().get(childPosition).getFromAvatarUrl(), childHolder.ivAvatar,
                R.mipmap.icon_user);
        childHolder.tvUsername.setText(mList.get(groupPosition).getSubComments().get(childPosition).getFromName());
        childHolder.tvUsername.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                mList.get(groupPosition).getSubComments().get(childPosition).isAuthor() ? R.mipmap.icon_author2 : 0, 0);
        // A reply to the top-level comment's own author shows plain text; a reply to anyone else
        // gets a reply prefix with the target name in gray, built as HTML.
        if (mList.get(groupPosition).getSubComments().get(childPosition).getToUid() == mList.get(groupPosition).getFromUid()) {
            childHolder.tvContent.setText(mList.get(groupPosition).getSubComments().get(childPosition).getContent());
        } else {
            // Locale.CHINA fixes the formatting locale regardless of device settings; both values
            // are inserted as %s strings.
            String html = String.format(Locale.CHINA, "回复<font color='#9D9D9D'>@%s</font>: %s",
                    mList.get(groupPosition).getSubComments().get(childPosition).getToName(),
                    mList.get(groupPosition).getSubComments().get(childPosition).getContent());
            childHolder.tvContent.setText(Html.fromHtml(html));
        }
        childHolder.tvTime.setText(mList.get(groupPosition).getSubComments().get(childPosition).getTime());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children can be selected, so the list delivers child click events.
        return true;
    }

    /**
     * Receives the group position of the comment whose like button finished animating.
     */
    public interface OnLikeClickListener {
        void onLikeClick(int position);
    }

    /**
     * Views of a top-level comment row, looked up once when the row is inflated.
     */
    private static class GroupHolder {
        private final View boundary;
        private final ImageView ivAvatar;
        private final TextView tvUsername;
        private final TextView tvTime;
        private final TextView tvContent;
        private final LinearLayout llLike;
        private final ImageView ivLike;
        private final TextView tvLike;

        public GroupHolder(View convertView) {
            boundary = convertView.findViewById(R.id.boundary);
            ivAvatar = convertView.findViewById(R.id.iv_user_avatar);
            tvUsername = convertView.findViewById(R.id.tv_username);
            tvTime = convertView.findViewById(R.id.tv_time);
            tvContent = convertView.findViewById(R.id.tv_content);
            llLike = convertView.findViewById(R.id.ll_like);
            ivLike = convertView.findViewById(R.id.iv_like);
            tvLike = convertView.findViewById(R.id.tv_like_num);
        }
    }

    /**
     * Views of a sub-comment row; it has no like button, so only avatar, name, time and content
     * are held.
     */
    private static class ChildHolder {
        private final ImageView ivAvatar;
        private final TextView tvUsername;
        private final TextView tvTime;
        private final TextView tvContent;

        public ChildHolder(View convertView) {
            this.ivAvatar = convertView.findViewById(R.id.iv_user_avatar);
            this.tvUsername = convertView.findViewById(R.id.tv_username);
            this.tvTime = convertView.findViewById(R.id.tv_time);
            this.tvContent = convertView.findViewById(R.id.tv_content);
        }
    }

}
