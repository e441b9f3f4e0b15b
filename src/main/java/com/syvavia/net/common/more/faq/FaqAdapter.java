/*
 * Binds FaqItem question and answer text into rows and lets each row expand or collapse through a
 * shared ExpandHelper. Clicking a row toggles it through the helper, and rotationListener turns
 * the row's arrow once the animation reports its final state. FAQActivity also uses both public
 * fields to toggle the first row after loading.
 */
package com.syvavia.net.common.more.faq;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.net.common.ResourceIds;
import com.syvavia.net.common.more.faq.animation.ExpandCollapseAnimations;
import com.syvavia.net.common.widget.baserecyclerview.BaseRecyclerAdapter;
import com.syvavia.net.common.widget.baserecyclerview.BaseViewHolder;

public class FaqAdapter extends BaseRecyclerAdapter<FaqItem> {

  private int lastPosition;

  public ExpandCollapseAnimations.ExpandHelper<FaqAdapter.FaqViewHolder> animationHelper =
      new ExpandCollapseAnimations.ExpandHelper<>();
  public ExpandCollapseAnimations.AnimationCallback rotationListener = new ExpandCollapseAnimations.AnimationCallback() {
    // Ignores holders of any other type; rotation 0 corresponds to the expanded state and 270 to
    // the collapsed state.
    @Override
    public void onAnimationFinished(RecyclerView.ViewHolder holder, boolean expanded) {
      if (!(holder instanceof FaqAdapter.FaqViewHolder)) {
        return;
      }
      if (expanded) {
        ((FaqAdapter.FaqViewHolder) holder).arrowView.setRotation(0); //向下的箭头
      } else {
        ((FaqAdapter.FaqViewHolder) holder).arrowView.setRotation(270); //向右的箭头
      }
    }
  };

  public FaqAdapter(Activity activity) {
    super(activity);
  }

  public class FaqViewHolder extends BaseViewHolder
      implements ExpandCollapseAnimations.AnimatedItem {

    public ViewGroup parent;
    TextView questionView;
    TextView answerView;
    ImageView arrowView;

    public FaqViewHolder(View itemView, ViewGroup parent) {
      super(itemView, parent);
      this.parent = parent;
      questionView = itemView.findViewById(ResourceIds.id.tv_faq_question);
      answerView = itemView.findViewById(ResourceIds.id.tv_faq_answer);
      arrowView = itemView.findViewById(ResourceIds.id.iv_faq_forward);
    }

    /**
     * Hands the answer text view to the expand/collapse helper as the part of the row it animates.
     */
    @Override
    public View getAnimatedView() {
      return answerView;
    }
  }

  public void setLastPosition(int position) {
    lastPosition = position;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder == null || !(holder instanceof FaqViewHolder)) {
      return;
    }
    final FaqViewHolder viewHolder = (FaqViewHolder) holder;
    // Rows whose item is not a FaqItem, including a null item, are left unbound.
    if (getItem(position) instanceof FaqItem) {
      viewHolder.questionView.setText(items.get(position).getQuestion());
      viewHolder.answerView.setText(items.get(position).getAnswer());
      //播放动画
      animationHelper.bind(viewHolder, position);
      // The listener is set on every bind because holders are recycled across positions.
      // Exceptions from toggle are printed rather than passed on.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          try {
            animationHelper.toggle(viewHolder, rotationListener);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view = inflater.inflate(ResourceIds.layout.faq_list_item, parent, false);
    if (view == null) {
      return null;
    }
    // The row keeps its parent as its tag, and the holder also stores the parent in its parent
    // field.
    view.setTag(parent);
    return new FaqViewHolder(view, parent);
  }
}
