/*
 * Base screen that lists levels and passes a tapped level to the subclass. The adapter runs in
 * mode NONE with page size 100, so showing row 0 triggers one call to loadLevels(0, 100). That
 * result replaces the list and ends loading, and a null result leaves the list empty. Each level
 * becomes a LevelView whose click calls onLevelSelected.
 */
package com.dorlavia.game.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorlavia.android.util.Style;
import com.dorlavia.android.util.widget.ErrorDialogs;
import com.dorlavia.android.util.widget.ItemLayout;
import com.dorlavia.android.util.widget.list.PListAdapter;
import com.dorlavia.game.Level;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.Messages;

public abstract class AbstractLevelGameActivity
        extends GameActivity {

    protected abstract List loadLevels(int pageIndex, int pageSize);

    protected abstract void onLevelSelected(Level level);

    @Override
    protected void onCreate(Bundle bundle) {
        prepareLevelList();
        super.onCreate(bundle);
        setAdapter(new PListAdapter(this, 100) {

            protected final View createItemView(Object object, int position) {
                Level level = (Level) object;
                return new LevelView(AbstractLevelGameActivity.this, level);
            }

            protected final List loadPage(int pageIndex, int pageSize) {
                List list = loadLevels(pageIndex, pageSize);
                if (list != null) {
                    // Sorts ascending by id: compare(3, 1) finds 3 >= 1 but not 3 <= 1 and returns
                    // 1, putting 3 after 1.
                    Collections.sort(list, new Comparator() {
                        public final int compare(Object obj, Object obj1) {
                            Level level = (Level) obj;
                            Level level1 = (Level) obj1;
                            long id1 = level.getId();
                            long id2 = level1.getId();
                            return id1 >= id2 ? id1 <= id2 ? 0 : 1 : -1;
                        }
                    });
                }
                return list;
            }

            protected final void onLoadError(Throwable throwable,
                                             boolean reportErrors) {
                // reportErrors is ignored, so every load error shows a dialog.
                ErrorDialogs.show(getContext(),
                        throwable);
            }
        });
    }

    private final class LevelView
            extends ItemLayout {

        final AbstractLevelGameActivity getActivity() {
            return AbstractLevelGameActivity.this;
        }

        /**
         * The label is the localized level text followed by the id, centered; a click passes this
         * captured level to the activity's onLevelSelected.
         */
        public LevelView(Context context, final Level level) {
            super(context);
            TextView textView = Style.createLabel(getContext());
            textView.setText(Messages.get("level", "android-game") + " " + level.getId());
            textView.setGravity(Gravity.CENTER);
            addContent(textView);
            setPadding(10, 10, 10, 10);
            setMinimumHeight(textView.getHeight());
            setOnClickListener(new android.view.View.OnClickListener() {
                public final void onClick(View view) {
                    getActivity().onLevelSelected(level);
                }
            });
        }
    }
}
