/*
 * Pins the app's generated resource numbers to their named resources and checks that the runtime
 * resource table resolves those numbers. The first test compares each number with its R field, so
 * a rebuild that shifts any id fails here rather than showing the wrong string, layout or view at
 * run time. The second test loads resources through the raw numbers and confirms that two
 * differently named resources match the numbered ones.
 */
package all.language.translator.hub.hungariantotatartranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    /** Every resource id that the code writes as a bare number is the resource named here. */
    @Test
    public void bareNumericIdsAreTheNamedResources() {
        // The expected number comes first in each assertion; entries are grouped by type (anim,
        // attr, drawable, id, layout, menu, string, style), and the numbers rise within each
        // group.
        assertEquals(2130772012, R.anim.swap_2);
        assertEquals(2130903982, R.attr.popupMenuStyle);
        assertEquals(2131165311, R.drawable.ic_delete);
        assertEquals(2131230781, R.id.action_clear_chat);
        assertEquals(2131230784, R.id.history);
        assertEquals(2131230804, R.id.adtopviewcontainer);
        assertEquals(2131230805, R.id.adviewcontainer);
        assertEquals(2131230856, R.id.cardclear);
        assertEquals(2131230858, R.id.cardcopy);
        assertEquals(2131230862, R.id.cardshare);
        assertEquals(2131230863, R.id.cardsourceimage);
        assertEquals(2131230865, R.id.cardtargetspeak);
        assertEquals(2131230902, R.id.date);
        assertEquals(2131230915, R.id.delete);
        assertEquals(2131231033, R.id.languages);
        assertEquals(2131231184, R.id.progressBar);
        assertEquals(2131231193, R.id.recyclerView);
        assertEquals(2131231232, R.id.send);
        assertEquals(2131231247, R.id.sourcelanguage);
        assertEquals(2131231248, R.id.sourcetext);
        assertEquals(2131231281, R.id.swipelayout);
        assertEquals(2131231297, R.id.targetlanguage);
        assertEquals(2131231298, R.id.targettext);
        assertEquals(2131231326, R.id.toolbar);
        assertEquals(2131231341, R.id.translatebtn);
        assertEquals(2131231345, R.id.typehere);
        assertEquals(2131427357, R.layout.activity_image_translate);
        assertEquals(2131427361, R.layout.activity_text_chat_translate);
        assertEquals(2131427411, R.layout.chat_item_source);
        assertEquals(2131427412, R.layout.chat_item_target);
        assertEquals(2131427413, R.layout.dialog_native_ad);
        assertEquals(2131427506, R.layout.item_history);
        assertEquals(2131558400, R.menu.chat_menu);
        assertEquals(2131558402, R.menu.menu_history);
        assertEquals(2131558403, R.menu.popup_menu);
        assertEquals(2131820574, R.string.native_ad_unit_id);
        assertEquals(2131820576, R.string.banner_ad_unit_id);
        assertEquals(2131820577, R.string.speak_interstitial);
        assertEquals(2131820578, R.string.interstitial_unit_id);
        assertEquals(2131820580, R.string.share_via);
        assertEquals(2131820601, R.string.no_internet);
        assertEquals(2131820628, R.string.delete_title);
        assertEquals(2131820629, R.string.delete_cancel);
        assertEquals(2131820630, R.string.delete_confirm);
        assertEquals(2131820631, R.string.feedback_email);
        assertEquals(2131820632, R.string.enter_text);
        assertEquals(2131820641, R.string.exit_no);
        assertEquals(2131820642, R.string.exit_title);
        assertEquals(2131820643, R.string.exit_yes);
        assertEquals(2131820662, R.string.image_translation);
        assertEquals(2131820777, R.string.no_copy);
        assertEquals(2131820825, R.string.recognizing_text);
        assertEquals(2131820841, R.string.share_subject);
        assertEquals(2131820852, R.string.copied);
        assertEquals(2131820859, R.string.text_chat_translation);
        assertEquals(2131886080, R.style.AlertDialogNative);
    }

    /**
     * Works the other way from the first test: it resolves the numbers through the live resource
     * table instead of comparing constants.
     */
    @Test
    public void resourceTableResolvesTheNumbers() {
        Context context = RuntimeEnvironment.getApplication();
        // The first test shows 2131820601 is R.string.no_internet, so this confirms the table maps
        // that number to the English offline message.
        assertEquals("No internet connection", context.getString(2131820601));
        // The banner number and R.string.bannerads_id must name equal strings, so code using
        // either name gets the same ad unit.
        assertEquals(context.getString(2131820576), context.getString(R.string.bannerads_id));
        // An attribute cannot be read as a string, so its entry name is checked instead.
        assertEquals("popupMenuStyle", context.getResources().getResourceEntryName(2130903982));
        // Both the swap_2 number and rotate_anim inflate to RotateAnimation objects; only the
        // animation type is compared, not its angles or timing.
        assertTrue(AnimationUtils.loadAnimation(context, 2130772012) instanceof RotateAnimation);
        assertTrue(AnimationUtils.loadAnimation(context, R.anim.rotate_anim) instanceof RotateAnimation);
    }
}
