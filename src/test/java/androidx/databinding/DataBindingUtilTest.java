/*
 * Robolectric tests that inflate layouts through DataBindingUtil. They check that the binding is
 * tied to its root and writes set values into its views. The first test follows one value through
 * an explicit rebind and through a posted one. The second walks both mappers' layout tables and
 * counts them.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fourk.general.R;

import databinding.ChannelNameBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data-binding stand-in: a layout inflated through DataBindingUtil gets its binding, which shows set values. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingUtilTest {
    @Test
    public void inflatedLayoutIsBoundAndShowsSetValues() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ChannelNameBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_stalker_prefix_mac, null, false);
        // getBinding returning the same object shows that inflate registered the binding on its
        // root view.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        binding.setPrefix("00:1A:79");
        // executePendingBindings writes the value at once, so the text can be checked without
        // running the looper.
        binding.executePendingBindings();
        assertEquals("00:1A:79", binding.nameText.getText().toString());

        // Without an explicit call, the rebind posted to the UI thread writes the value.
        binding.setPrefix("00:2A:01");
        // idle runs the tasks queued on the main looper, among them the rebind that setPrefix
        // scheduled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:2A:01", binding.nameText.getText().toString());
    }

    /** Every layout the app's and the custom views' mappers map inflates through DataBindingUtil to a bound binding. */
    @Test
    public void everyMappedLayoutInflatesToItsBinding() {
        // The AppTheme wrapper lets theme attributes used by the layouts resolve while inflating.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        SparseIntArray[] lookups = {com.jalvavia.mytv.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP,
                com.jalvavia.customview.DataBinderMapperImpl.layoutIds};
        int walked = 0;
        for (SparseIntArray lookup : lookups) {
            // The keys are layout resource ids, and walked counts each entry across both tables.
            for (int i = 0; i < lookup.size(); i++, walked++) {
                int layout = lookup.keyAt(i);
                String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
                // With a parent but attachToRoot false, the root gets layout params without being
                // added to the FrameLayout.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(inflater.getContext()), false);
                // The layout's entry name is the assertion message, so a failure tells which
                // layout broke.
                assertNotNull(name, binding);
                assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            }
        }
        // 75 is the expected total of both tables, so mapping one more or one fewer layout fails
        // here.
        assertEquals(75, walked);
    }
}
