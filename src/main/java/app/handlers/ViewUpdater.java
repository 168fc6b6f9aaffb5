/*
 * Holds one of two deferred jobs. For a ViewTopic it forwards a set of TextViews to a TopicLoader
 * posted on a Handler. For a MultiViewAdapter it fills a row holder and wires up its buttons. The
 * Object fields change meaning with kind and run casts them back, so each kind needs the matching
 * constructor and argument types.
 */
package app.handlers;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.verses.DialogActionListener;
import app.verses.EntryRowHolder;
import app.verses.FabViewHolder;
import app.verses.MultiViewAdapter;
import com.braladex.isaac.ViewTopic;
import androidx.recyclerview.widget.RecyclerView;
import model.Note;

public final class ViewUpdater implements Runnable {

  /**
   * 0 comes only from the first constructor; 1 fills an EntryRowHolder, and any other value fills
   * a FabViewHolder.
   */
  public final int kind;
  public final Object owner;
  /**
   * A Handler for kind 0, and the row's ViewHolder otherwise.
   */
  public final Object target;
  public final Object title;
  public final Object detail;
  public final Object position;
  public final String text;

  public final Object label;
  public final Object note;

  /**
   * Always yields kind 0, so run treats owner as the ViewTopic and target as its Handler.
   */
  public ViewUpdater(
      ViewTopic topic,
      Handler handler,
      TextView titleView,
      TextView detailView,
      TextView positionView,
      final String text,
      TextView labelView,
      TextView noteView) {
    this.kind = 0;
    this.owner = topic;
    this.target = handler;
    this.title = titleView;
    this.detail = detailView;
    this.position = positionView;
    this.text = text;

    this.label = labelView;
    this.note = noteView;
  }

  /**
   * kind comes from the caller. run reads title, detail and label as Strings, position as an
   * Integer and note as a Note.
   */
  public ViewUpdater(
      RecyclerView.Adapter adapter,
      final String text,
      RecyclerView.ViewHolder holder,
      String title,
      String detail,
      Integer position,
      String label,
      Note note,
      int kind) {
    this.kind = kind;
    this.owner = adapter;
    this.text = text;
    this.target = holder;
    this.title = title;
    this.detail = detail;
    this.position = position;
    this.label = label;
    this.note = note;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ViewTopic topic = (ViewTopic) owner;
        // For kind 0, target is a Handler and title through note are TextViews. All are passed
        // unchanged to a TopicLoader of kind 2.
        topic.getClass();
        ((Handler) target).post(
            new TopicLoader(topic, (TextView) title, (TextView) detail, (TextView) position, text, (TextView) label, (TextView) note, 2)
        );
        return;
      case 1:
        MultiViewAdapter multiViewAdapter = (MultiViewAdapter) owner;
        multiViewAdapter.getClass();
        // TextUtils.isEmpty is true for null as well as for an empty string. In that case only
        // emptyView is made visible, and no text or listeners are set. In this kind, text decides
        // the branch but is never displayed.
        boolean empty = TextUtils.isEmpty(text);
        EntryRowHolder entryRowHolder = (EntryRowHolder) target;
        if (!empty) {
          String titleText = (String) title;
          entryRowHolder.titleView.setText(titleText);
          entryRowHolder.detailView.setText((String) detail);
          // The position button gets a PositionClickListener of kind 4, and the action button gets
          // a DialogActionListener of kind 0, both tied to this adapter.
          PositionClickListener positionListener =
              new PositionClickListener(multiViewAdapter, 4, (Integer) position);
          entryRowHolder.positionButton.setOnClickListener(positionListener);
          DialogActionListener actionListener =
              new DialogActionListener(multiViewAdapter,
                  (String) label, (Note) note, 0);
          entryRowHolder.actionButton.setOnClickListener(actionListener);
        } else {
          entryRowHolder.emptyView.setVisibility(View.VISIBLE);
        }
        return;
      default:
        MultiViewAdapter multiViewAdapter2 = (MultiViewAdapter) owner;
        multiViewAdapter2.getClass();
        // Here a null or empty text leaves the holder untouched, and no empty view is shown.
        if (!TextUtils.isEmpty(text)) {
          String fabTitle = (String) title;
          FabViewHolder fabViewHolder = (FabViewHolder) target;
          fabViewHolder.titleView.setText(fabTitle);
          fabViewHolder.subtitleView.setText(text);
          String detailText = (String) detail;
          fabViewHolder.detailView.setText(detailText);
          // Removal uses PositionClickListener kind 6 and adding uses DialogActionListener kind 4,
          // unlike the kinds used for entry rows.
          PositionClickListener removeListener =
              new PositionClickListener(multiViewAdapter2, 6, (Integer) position);
          fabViewHolder.removeButton.setOnClickListener(removeListener);
          DialogActionListener addListener =
              new DialogActionListener(multiViewAdapter2,
                  (String) label, (Note) note, 4);
          fabViewHolder.addButton.setOnClickListener(addListener);
        }
    }
  }
}
