/*
 * Checks that ActionClickListener2 and LongClickListener route a row's click and long click to the
 * handler registered for that row, once with a binder adapter and once with a provider adapter.
 * Each test lays out a real RecyclerView under Robolectric so the holder has an adapter position,
 * fires both listeners on the second row, and compares the shared list of recorded strings with
 * the expected ones. The binder test passes 0 and the provider test passes 1 as the listeners' int
 * argument.
 */
package app.adapter.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Item clicks and long clicks that the listeners hand to the row's binder or provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemClickDispatchTest {
    /**
     * JUnit creates a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> got = new ArrayList<>();

    @Test
    public void binderGetsClickAndLongClickOfItsRow() {
        // Two rows, so a hit on position 1 proves the handler gets its own row's item and
        // position, not the first row's.
        BaseBinderAdapter adapter = new BaseBinderAdapter(new ArrayList<>(Arrays.asList("a", "b")));
        adapter.addItemBinder(String.class, new BaseItemBinder<String, BaseViewHolder>() {
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Plain TextView rows, so no layout resource is needed.
                return new BaseViewHolder(new TextView(parent.getContext()));
            }

            public void convert(BaseViewHolder holder, String data) {
            }

            public void onClick(BaseViewHolder holder, View view, String data, int position) {
                got.add("click " + data + " " + position);
            }

            public boolean onLongClick(BaseViewHolder holder, View view, String data, int position) {
                got.add("long " + data + " " + position);
                return true;
            }
        }, null);
        BaseViewHolder holder = secondRow(adapter);
        // Click fires first and long click second, the order the expected list holds.
        new ActionClickListener2(0, adapter, holder).onClick(holder.itemView);
        // Asserted true because the handler returns true and the listener hands that result back.
        assertTrue(new LongClickListener(adapter, holder, 0).onLongClick(holder.itemView));
        // Each entry is the action, the item and the adapter position: item b at position 1.
        assertEquals(Arrays.asList("click b 1", "long b 1"), got);
    }

    @Test
    public void providerGetsClickAndLongClickOfItsRow() {
        BaseProviderMultiAdapter<String> adapter = new BaseProviderMultiAdapter<String>(new ArrayList<>(Arrays.asList("a", "b"))) {
            // Every row is type 5, matching the provider's getItemViewType, so that one provider
            // handles both rows.
            protected int getItemType(List<? extends String> data, int position) {
                return 5;
            }

            // Rows come from a TextView here rather than from the provider's layout id of 0.
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(new TextView(parent.getContext()));
            }
        };
        adapter.addItemProvider(new BaseItemProvider<String>() {
            public int getItemViewType() {
                return 5;
            }

            public int getLayoutId() {
                return 0;
            }

            public void convert(BaseViewHolder holder, String item) {
            }

            public void onClick(BaseViewHolder helper, View view, String data, int position) {
                got.add("click " + data + " " + position);
            }

            public boolean onLongClick(BaseViewHolder helper, View view, String data, int position) {
                got.add("long " + data + " " + position);
                return true;
            }
        });
        BaseViewHolder holder = secondRow(adapter);
        new ActionClickListener2(1, adapter, holder).onClick(holder.itemView);
        assertTrue(new LongClickListener(adapter, holder, 1).onLongClick(holder.itemView));
        assertEquals(Arrays.asList("click b 1", "long b 1"), got);
    }

    /** Lays the adapter out in a list and returns the holder bound to its second row. */
    private static BaseViewHolder secondRow(BaseQuickAdapter<?, BaseViewHolder> adapter) {
        // A list created on the Robolectric application context, used only to make the adapter
        // create and bind holders.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // An exact 400x800 measure and layout make the RecyclerView create and bind its rows;
        // without a layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        return (BaseViewHolder) list.findViewHolderForAdapterPosition(1);
    }
}
