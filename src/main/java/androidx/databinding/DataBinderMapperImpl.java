/*
 * Turns a layout resource id and the root view inflated from it into the matching binding object,
 * and turns a root tag string back into its layout id. getDataBinder first checks that the view's
 * tag names the same layout as layoutId, and only then builds the binding, so a view tree from one
 * layout is never bound with another layout's class. The array overload defers to it with the
 * first root. getLayoutId is the reverse lookup over the same tag strings, so both switches must
 * list the same layouts with identical tag text; a layout listed in only one switch gets 0 from
 * getLayoutId or null from getDataBinder.
 */
package androidx.databinding;

import android.view.View;

import app.ui.binding.CardItemBinding;
import app.ui.binding.ChatInputBinding2;
import app.ui.binding.ChatMessagesBinding;
import app.ui.binding.ChatOptionsBinding;
import app.ui.binding.CommentItemBinding;
import app.ui.binding.EmojiBinding;
import app.ui.binding.GotItDialogBinding;
import app.ui.binding.GotItMessageBindingImpl;
import app.ui.binding.HeaderItemBinding;
import app.ui.binding.InfoTextBinding;
import app.ui.binding.ItemPollResultBindingImpl;
import app.ui.binding.LanguageSelectionBinding;
import app.ui.binding.LayoutBindingBaseImpl;
import app.ui.binding.LayoutBottomsheetAppSharabilityBindingImpl;
import app.ui.binding.LiveClassParticipantsBinding;
import app.ui.binding.LiveClassParticipantsBinding2;
import app.ui.binding.LiveSessionBinding;
import app.ui.binding.LiveSessionBinding2;
import app.ui.binding.LocaleItemBinding;
import app.ui.binding.LoginPagerBindingImpl;
import app.ui.binding.ParentSignUpBinding;
import app.ui.binding.ParticipantItemBinding;
import app.ui.binding.PaymentScreenBindingImpl;
import app.ui.binding.PlayerBinding;
import app.ui.binding.PollOptionBindingImpl;
import app.ui.binding.PosterShareBinding;
import app.ui.binding.ProfileHeaderBindingImpl;
import app.ui.binding.RaiseHandBinding;
import app.ui.binding.RecommendCourseBindingImpl;
import app.ui.binding.SessionMenuBinding;
import app.ui.binding.SessionSettingsBindingImpl;
import app.ui.binding.SingleTextBinding2;

import co.edvin.yaakj.R;

/**
 * Maps each data-binding layout of the app to its binding class, as the data-binding compiler
 * generates it; DataBindingUtil creates bindings through it. Written by tools/res/gen_res.py.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Builds the binding for one root view. The component is passed unchanged into each binding's
     * constructor. The result is null only for a layout id that no case lists; every listed layout
     * either returns its binding or throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // getTag returns whatever object the view holds, and each case compares it with equals on
        // a string literal. A tag that is not a String, or is a different string, never matches
        // and reaches that case's throw.
        Object tag = view.getTag();
        // This check comes before the switch, so an untagged view throws even when layoutId is one
        // this mapper does not know, where a tagged view would get null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Java needs case labels to be constant expressions, so this switch compiles only while
        // the R.layout fields it names are constants.
        switch (layoutId) {
            // Each case accepts exactly one tag: "layout/", then the layout's name, then the _0
            // suffix. A root tagged for another layout, or with another suffix, skips the return
            // and reaches the throw.
            case R.layout.layout_base_layout:
                if ("layout/layout_base_layout_0".equals(tag)) {
                    return new CardItemBinding(component, view);
                }
                // The message carries the received tag. If layout_base_layout is requested for a
                // view tagged layout/rv_chat_layout_0, the log therefore names both layouts.
                throw new IllegalArgumentException("The tag for layout_base_layout is invalid. Received: " + tag);
            case R.layout.layout_emoji_input:
                if ("layout/layout_emoji_input_0".equals(tag)) {
                    return new ChatInputBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_emoji_input is invalid. Received: " + tag);
            // For example, rv_chat_layout with the tag layout/rv_chat_layout_0 gives a
            // ChatMessagesBinding built over that same view with the given component.
            case R.layout.rv_chat_layout:
                if ("layout/rv_chat_layout_0".equals(tag)) {
                    return new ChatMessagesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rv_chat_layout is invalid. Received: " + tag);
            // A tag left over from another layout, say layout/layout_emoji_input_0, throws
            // IllegalArgumentException here rather than building ChatOptionsBinding over the wrong
            // views.
            case R.layout.hms_settings_fragment:
                if ("layout/hms_settings_fragment_0".equals(tag)) {
                    return new ChatOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for hms_settings_fragment is invalid. Received: " + tag);
            case R.layout.item_message_received:
                if ("layout/item_message_received_0".equals(tag)) {
                    return new CommentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_message_received is invalid. Received: " + tag);
            case R.layout.layout_generated_binding_base:
                if ("layout/layout_generated_binding_base_0".equals(tag)) {
                    return new EmojiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_generated_binding_base is invalid. Received: " + tag);
            case R.layout.layout_text_and_layout:
                if ("layout/layout_text_and_layout_0".equals(tag)) {
                    return new GotItDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_text_and_layout is invalid. Received: " + tag);
            // The class built here ends in Impl while most others do not. Either way the
            // constructor receives the same two arguments, component and view.
            case R.layout.grow_institute_tooltip_layout:
                if ("layout/grow_institute_tooltip_layout_0".equals(tag)) {
                    return new GotItMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for grow_institute_tooltip_layout is invalid. Received: " + tag);
            case R.layout.item_header_bundle_layout:
                if ("layout/item_header_bundle_layout_0".equals(tag)) {
                    return new HeaderItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_header_bundle_layout is invalid. Received: " + tag);
            case R.layout.item_message_sent:
                if ("layout/item_message_sent_0".equals(tag)) {
                    return new InfoTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_message_sent is invalid. Received: " + tag);
            case R.layout.item_poll_result:
                if ("layout/item_poll_result_0".equals(tag)) {
                    return new ItemPollResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_poll_result is invalid. Received: " + tag);
            case R.layout.layout_toolbar_list:
                if ("layout/layout_toolbar_list_0".equals(tag)) {
                    return new LanguageSelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_toolbar_list is invalid. Received: " + tag);
            // fragment_hms_chat and chat_fragment are separate cases with separate tags. Each
            // yields its own class, LayoutBindingBaseImpl here and PaymentScreenBindingImpl
            // further down.
            case R.layout.fragment_hms_chat:
                if ("layout/fragment_hms_chat_0".equals(tag)) {
                    return new LayoutBindingBaseImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hms_chat is invalid. Received: " + tag);
            case R.layout.layout_bottomsheet_app_sharability:
                if ("layout/layout_bottomsheet_app_sharability_0".equals(tag)) {
                    return new LayoutBottomsheetAppSharabilityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bottomsheet_app_sharability is invalid. Received: " + tag);
            // room_fragment and hms_room_fragment map to two distinct classes. Passing
            // room_fragment with a view tagged layout/hms_room_fragment_0 throws here instead of
            // building LiveClassParticipantsBinding.
            case R.layout.room_fragment:
                if ("layout/room_fragment_0".equals(tag)) {
                    return new LiveClassParticipantsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for room_fragment is invalid. Received: " + tag);
            case R.layout.hms_room_fragment:
                if ("layout/hms_room_fragment_0".equals(tag)) {
                    return new LiveClassParticipantsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for hms_room_fragment is invalid. Received: " + tag);
            // layout_video_call and layout_video_call2 differ only by the 2 before _0. Because
            // each literal is matched in full, neither tag can stand in for the other.
            case R.layout.layout_video_call:
                if ("layout/layout_video_call_0".equals(tag)) {
                    return new LiveSessionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_video_call is invalid. Received: " + tag);
            case R.layout.layout_video_call2:
                if ("layout/layout_video_call2_0".equals(tag)) {
                    return new LiveSessionBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_video_call2 is invalid. Received: " + tag);
            case R.layout.item_locale:
                if ("layout/item_locale_0".equals(tag)) {
                    return new LocaleItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_locale is invalid. Received: " + tag);
            case R.layout.fragment_login_pager:
                if ("layout/fragment_login_pager_0".equals(tag)) {
                    return new LoginPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_pager is invalid. Received: " + tag);
            case R.layout.layout_form_layout:
                if ("layout/layout_form_layout_0".equals(tag)) {
                    return new ParentSignUpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_form_layout is invalid. Received: " + tag);
            // item_hms_liveclass_people_layout and item_liveclass_people_layout are separate cases
            // that return ParticipantItemBinding and ProfileHeaderBindingImpl. The tag test keeps
            // each class to its own layout.
            case R.layout.item_hms_liveclass_people_layout:
                if ("layout/item_hms_liveclass_people_layout_0".equals(tag)) {
                    return new ParticipantItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_hms_liveclass_people_layout is invalid. Received: " + tag);
            case R.layout.chat_fragment:
                if ("layout/chat_fragment_0".equals(tag)) {
                    return new PaymentScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_fragment is invalid. Received: " + tag);
            case R.layout.item_inline_video:
                if ("layout/item_inline_video_0".equals(tag)) {
                    return new PlayerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_inline_video is invalid. Received: " + tag);
            case R.layout.item_poll_option:
                if ("layout/item_poll_option_0".equals(tag)) {
                    return new PollOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_poll_option is invalid. Received: " + tag);
            case R.layout.posters_fragment:
                if ("layout/posters_fragment_0".equals(tag)) {
                    return new PosterShareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for posters_fragment is invalid. Received: " + tag);
            case R.layout.item_liveclass_people_layout:
                if ("layout/item_liveclass_people_layout_0".equals(tag)) {
                    return new ProfileHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_liveclass_people_layout is invalid. Received: " + tag);
            case R.layout.item_raised_hand:
                if ("layout/item_raised_hand_0".equals(tag)) {
                    return new RaiseHandBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_raised_hand is invalid. Received: " + tag);
            case R.layout.item_recommend_course:
                if ("layout/item_recommend_course_0".equals(tag)) {
                    return new RecommendCourseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recommend_course is invalid. Received: " + tag);
            case R.layout.layout_tab_container:
                if ("layout/layout_tab_container_0".equals(tag)) {
                    return new SessionMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_tab_container is invalid. Received: " + tag);
            // settings_fragment and hms_settings_fragment are likewise separate, giving
            // SessionSettingsBindingImpl and ChatOptionsBinding.
            case R.layout.settings_fragment:
                if ("layout/settings_fragment_0".equals(tag)) {
                    return new SessionSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
            // Last listed layout. A layout added to this switch also needs its tag added to
            // getLayoutId below, or the tag lookup returns 0 for it.
            case R.layout.item_section_layout:
                if ("layout/item_section_layout_0".equals(tag)) {
                    return new SingleTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_section_layout is invalid. Received: " + tag);
        }
        // Reached only for a layout id that no case lists, and only after the tag passed the null
        // check. An unknown id with a tagged view therefore yields null, not an exception.
        return null;
    }

    /**
     * Handles a layout inflated to several roots by binding through the first root only; the
     * remaining views are never read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any tag check. With no root there is nothing
        // to bind, and nothing throws.
        if (views == null || views.length == 0) {
            return null;
        }
        // Everything depends on views[0]. Its tag must match layoutId exactly as in the
        // single-view overload, or this call throws the same exceptions.
        return getDataBinder(component, views[0], layoutId);
    }

    /**
     * Maps a root tag back to its layout id using the same literals that getDataBinder tests.
     * Callers get 0 when they pass something that is not one of those tags.
     */
    @Override
    public int getLayoutId(String tag) {
        // A Java switch on a String calls hashCode on it, so a null tag would throw
        // NullPointerException. Returning 0 first avoids that.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            // Matching is exact and case-sensitive. "layout/item_locale_0" returns
            // R.layout.item_locale, while "layout/item_locale_1", or "item_locale_0" without the
            // layout/ prefix, falls through to 0.
            case "layout/layout_base_layout_0":
                return R.layout.layout_base_layout;
            case "layout/layout_emoji_input_0":
                return R.layout.layout_emoji_input;
            case "layout/rv_chat_layout_0":
                return R.layout.rv_chat_layout;
            case "layout/hms_settings_fragment_0":
                return R.layout.hms_settings_fragment;
            case "layout/item_message_received_0":
                return R.layout.item_message_received;
            case "layout/layout_generated_binding_base_0":
                return R.layout.layout_generated_binding_base;
            case "layout/layout_text_and_layout_0":
                return R.layout.layout_text_and_layout;
            case "layout/grow_institute_tooltip_layout_0":
                return R.layout.grow_institute_tooltip_layout;
            case "layout/item_header_bundle_layout_0":
                return R.layout.item_header_bundle_layout;
            case "layout/item_message_sent_0":
                return R.layout.item_message_sent;
            case "layout/item_poll_result_0":
                return R.layout.item_poll_result;
            case "layout/layout_toolbar_list_0":
                return R.layout.layout_toolbar_list;
            case "layout/fragment_hms_chat_0":
                return R.layout.fragment_hms_chat;
            case "layout/layout_bottomsheet_app_sharability_0":
                return R.layout.layout_bottomsheet_app_sharability;
            case "layout/room_fragment_0":
                return R.layout.room_fragment;
            case "layout/hms_room_fragment_0":
                return R.layout.hms_room_fragment;
            // As in getDataBinder, the two video-call tags are distinct strings, so each returns
            // its own layout id.
            case "layout/layout_video_call_0":
                return R.layout.layout_video_call;
            case "layout/layout_video_call2_0":
                return R.layout.layout_video_call2;
            case "layout/item_locale_0":
                return R.layout.item_locale;
            case "layout/fragment_login_pager_0":
                return R.layout.fragment_login_pager;
            case "layout/layout_form_layout_0":
                return R.layout.layout_form_layout;
            case "layout/item_hms_liveclass_people_layout_0":
                return R.layout.item_hms_liveclass_people_layout;
            case "layout/chat_fragment_0":
                return R.layout.chat_fragment;
            case "layout/item_inline_video_0":
                return R.layout.item_inline_video;
            case "layout/item_poll_option_0":
                return R.layout.item_poll_option;
            case "layout/posters_fragment_0":
                return R.layout.posters_fragment;
            case "layout/item_liveclass_people_layout_0":
                return R.layout.item_liveclass_people_layout;
            case "layout/item_raised_hand_0":
                return R.layout.item_raised_hand;
            case "layout/item_recommend_course_0":
                return R.layout.item_recommend_course;
            case "layout/layout_tab_container_0":
                return R.layout.layout_tab_container;
            case "layout/settings_fragment_0":
                return R.layout.settings_fragment;
            case "layout/item_section_layout_0":
                return R.layout.item_section_layout;
        }
        // Android never assigns 0 to a resource, so 0 works as the "no such layout" answer for
        // every unknown tag.
        return 0;
    }

    /**
     * Returns null for every id, so callers get no name for any binding-resource id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
