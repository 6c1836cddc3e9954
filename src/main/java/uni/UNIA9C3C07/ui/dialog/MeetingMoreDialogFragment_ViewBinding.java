/*
 * Looks up the fragment's title, grid and background views by id in the given root view and
 * assigns them to its public fields. Each lookup is required, so a missing view or a view of the
 * wrong type fails during binding.
 */
package uni.UNIA9C3C07.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.view.MediumBoldTextView;

import butterknife.internal.Utils;

import uni.UNIA9C3C07.R;

public class MeetingMoreDialogFragment_ViewBinding implements Unbinder {
  @UiThread
  public MeetingMoreDialogFragment_ViewBinding(MeetingMoreDialogFragment target, View source) {
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", MediumBoldTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rlViewGroup = Utils.findRequiredViewAsType(source, R.id.rlViewGroup, "field 'rlViewGroup'", RelativeLayout.class);
  }

  /**
   * Does nothing, so the fragment's fields keep their view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
