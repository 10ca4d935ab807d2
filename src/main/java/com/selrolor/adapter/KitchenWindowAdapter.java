/*
 * Recycler adapter for tiles described by IndexStoryInfo, where getSpanSize chooses one of four
 * layouts and how many logo images to load. The holder's views are bound through ButterKnife, and
 * the instruction text and logos may be absent from a layout, so onBind checks each one for null.
 * The logo URLs arrive as a JSON string in getImgUrl, which getJsonObject parses into imgUrl1 to
 * imgUrl4. Glide loads each URL into its view with 3dp rounded corners. A tap on the tile hands
 * the item's JumpData to JumpPageUtils.
 */
package com.selrolor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selrolor.R;
import com.selrolor.bean.KitchenWindowLinkBean;
import com.selrolor.common.tools.UiTool;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.home.IndexStoryInfo;
import com.selrolor.factory.data.bean.home.JumpData;
import com.selrolor.utils.JumpPageUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class KitchenWindowAdapter extends RecyclerAdapter<IndexStoryInfo> {

    /**
     * Used for Glide requests and as the context for page jumps.
     */
    private Context mContext;

    public KitchenWindowAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected int getItemViewType(int position, IndexStoryInfo indexStoryInfo) {
        // Span sizes 1 to 4 choose the layout with the matching suffix, and any other value yields
        // 0.
        if (indexStoryInfo.getSpanSize() == 1) {
            return R.layout.item_homepage_kitchen_window1;
        } else if (indexStoryInfo.getSpanSize() == 2) {
            return R.layout.item_homepage_kitchen_window2;
        } else if (indexStoryInfo.getSpanSize() == 3) {
            return R.layout.item_homepage_kitchen_window3;
        } else if (indexStoryInfo.getSpanSize() == 4) {
            return R.layout.item_homepage_kitchen_window4;
        }
        return 0;
    }

    @Override
    protected ViewHolder<IndexStoryInfo> onCreateViewHolder(View root, int viewType) {
        // One holder type serves all four layouts. Views missing from the inflated layout stay
        // null.
        return new KitchenWindowHolder(root);
    }

    class KitchenWindowHolder extends ViewHolder<IndexStoryInfo> {
        @BindView(R.id.tv_instruction)
        TextView mTvInstruction;
        @BindView(R.id.iv_logo1)
        ImageView mIvLogo1;
        @BindView(R.id.iv_logo2)
        ImageView mIvLogo2;
        @BindView(R.id.iv_logo3)
        ImageView mIvLogo3;
        @BindView(R.id.iv_logo4)
        ImageView mIvLogo4;
        @BindView(R.id.ll_kitchen)
        LinearLayout mLlKitchen;

        public KitchenWindowHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(IndexStoryInfo indexStoryInfo) {
            // This is null when the current layout has no tv_instruction.
            if (mTvInstruction != null) {
                mTvInstruction.setText(indexStoryInfo.getName());
            }
            // All four logos are cleared first, which cancels pending loads and removes images
            // from an earlier bind. This way a recycled view never shows stale logos in slots that
            // this item leaves empty.
            clearLogo(mIvLogo1);
            clearLogo(mIvLogo2);
            clearLogo(mIvLogo3);
            clearLogo(mIvLogo4);
            // For span size N, the branch parses the JSON and loads the first N logos. For
            // example, span size 3 fills logos 1 to 3 and leaves logo 4 cleared. Other span sizes
            // load nothing.
            if (indexStoryInfo.getSpanSize() == 1) {
                KitchenWindowLinkBean jsonObj = getJsonObject(indexStoryInfo.getImgUrl());
                // Null means the JSON could not be parsed, and the logos then stay cleared.
                if (jsonObj != null) {
                    if (mIvLogo1 != null) {
                        loadImageUrl(jsonObj.getImgUrl1(), mIvLogo1);
                    }
                }
            } else if (indexStoryInfo.getSpanSize() == 2) {
                KitchenWindowLinkBean jsonObj = getJsonObject(indexStoryInfo.getImgUrl());
                if (jsonObj != null) {
                    if (mIvLogo1 != null) {
                        loadImageUrl(jsonObj.getImgUrl1(), mIvLogo1);
                    }
                    if (mIvLogo2 != null) {
                        loadImageUrl(jsonObj.getImgUrl2(), mIvLogo2);
                    }
                }
            } else if (indexStoryInfo.getSpanSize() == 3) {
                KitchenWindowLinkBean jsonObj = getJsonObject(indexStoryInfo.getImgUrl());
                if (jsonObj != null) {
                    if (mIvLogo1 != null) {
                        loadImageUrl(jsonObj.getImgUrl1(), mIvLogo1);
                    }
                    if (mIvLogo2 != null) {
                        loadImageUrl(jsonObj.getImgUrl2(), mIvLogo2);
                    }
                    if (mIvLogo3 != null) {
                        loadImageUrl(jsonObj.getImgUrl3(), mIvLogo3);
                    }
                }
            } else if (indexStoryInfo.getSpanSize() == 4) {
                KitchenWindowLinkBean jsonObj = getJsonObject(indexStoryInfo.getImgUrl());
                if (jsonObj != null) {
                    if (mIvLogo1 != null) {
                        loadImageUrl(jsonObj.getImgUrl1(), mIvLogo1);
                    }
                    if (mIvLogo2 != null) {
                        loadImageUrl(jsonObj.getImgUrl2(), mIvLogo2);
                    }
                    if (mIvLogo3 != null) {
                        loadImageUrl(jsonObj.getImgUrl3(), mIvLogo3);
                    }
                    if (mIvLogo4 != null) {
                        loadImageUrl(jsonObj.getImgUrl4(), mIvLogo4);
                    }
                }
            }
        }

        private void clearLogo(ImageView imageView) {
            if (imageView != null) {
                // Glide.with(mContext) ties the request to that context's lifecycle.
                Glide.with(mContext).clear(imageView);
            }
        }

        private void loadImageUrl(String imgUrl1, ImageView imageView) {
            // The bitmap corners are rounded by 3dp, converted to pixels with UiTool.dpToPx.
            Glide.with(mContext).load(imgUrl1).apply(RequestOptions
                    .bitmapTransform(new RoundedCorners(UiTool.dpToPx(3)))).into(imageView);
        }

        @OnClick(R.id.ll_kitchen)
        void kitchenClick() {
            // Reads the jump target from the bound item and passes its type, link and id to
            // JumpPageUtils.
            JumpData jumpData = mData.getJumpData();
            JumpPageUtils.jumpToPage(mContext, jumpData.getJumpType(), jumpData.getJumpLink(), jumpData.getJumpId());
        }
    }

    /**
     * Returns a bean filled from the keys imgUrl1 to imgUrl4, or null if the text is not a valid
     * JSON object. optString gives an empty string for a missing key, so JSON holding only imgUrl1
     * still parses and sets the other three URLs to empty strings.
     */
    private KitchenWindowLinkBean getJsonObject(String jsonData) {
        KitchenWindowLinkBean bean = new KitchenWindowLinkBean();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonData);
            String imgUrl1 = jsonObject.optString("imgUrl1");
            String imgUrl2 = jsonObject.optString("imgUrl2");
            String imgUrl3 = jsonObject.optString("imgUrl3");
            String imgUrl4 = jsonObject.optString("imgUrl4");
            bean.setImgUrl1(imgUrl1);
            bean.setImgUrl2(imgUrl2);
            bean.setImgUrl3(imgUrl3);
            bean.setImgUrl4(imgUrl4);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return bean;
    }
}
