/*
 * Binds government-list items into rows showing publisher, title, tag and a date, with the tag
 * background picked by an adapter-wide type, and opens the detail screen by item id when a row is
 * tapped.
 */
package com.pelbelio.smart.dazhu.adapter.gov;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.bean.gov.GovListBean;
import com.pelbelio.smart.dazhu.databinding.ItemGovListBinding;
import com.pelbelio.smart.dazhu.ui.utils.ActivityUtil;
import com.pelbelio.smart.dazhu.ui.utils.DateUtil;

import java.util.List;

public class GovListAdapter extends BaseQuickAdapter<GovListBean, GovListAdapter.GovListHolder> {

    /**
     * Fixed for the adapter's lifetime, so every row gets the same tag style.
     */
    private final int type;

    public GovListAdapter(List<GovListBean> data, int type) {
        super(R.layout.item_gov_list, data);
        this.type = type;
    }

    @Override
    protected void convert(GovListHolder holder, GovListBean item) {
        holder.binding.tvPublisher.setText(item.getPublisher());
        holder.binding.tvTitle.setText(item.getTitle());
        // An empty tag is cleared explicitly, so a recycled row does not keep the previous item's
        // tag text.
        if (TextUtils.isEmpty(item.getTag())) {
            holder.binding.tvTag.setText("");
        } else {
            holder.binding.tvTag.setText(item.getTag());
        }
        // Uses publish_at when it is non-empty and otherwise falls back to created_at, before
        // converting the value to a date-only string.
        String time = TextUtils.isEmpty(item.getPublish_at()) ? item.getCreated_at() : item.getPublish_at();
        holder.binding.tvPublishAt.setText(DateUtil.transformDateTimeToDate(time));
        // Any type other than 1 or 2 leaves the tag background from the layout.
        if (type == 1) {
            holder.binding.tvTag.setBackgroundResource(R.drawable.layer_red_tag_bg);
        } else if (type == 2) {
            holder.binding.tvTag.setBackgroundResource(R.drawable.layer_blue_tag_bg);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.goToGovDetail(holder.itemView.getContext(), item.getId());
            }
        });
    }

    public static class GovListHolder extends BaseViewHolder {
        /**
         * Bound once per holder, so convert reuses the view references instead of looking them up
         * for each item.
         */
        ItemGovListBinding binding;
        public GovListHolder(View view) {
            super(view);
            binding = ItemGovListBinding.bind(view);
        }
    }
}
