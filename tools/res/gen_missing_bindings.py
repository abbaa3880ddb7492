#!/usr/bin/env python3
"""Writes the binding classes that other bindings include (X.bind(view)) but that the first commit
lacks, with the views their callers use.
Run from the repository root: python3 tools/res/gen_missing_bindings.py"""
import json, os, re

BDIR = 'src/main/java/app/ui/binding'
TV, IV, LL, V = 'android.widget.TextView', 'android.widget.ImageView', 'android.widget.LinearLayout', 'android.view.View'
BTN, RV = 'android.widget.Button', 'androidx.recyclerview.widget.RecyclerView'
CL = 'androidx.constraintlayout.widget.ConstraintLayout'
CV = 'androidx.cardview.widget.CardView'
SV = 'androidx.appcompat.widget.SearchView'

SECTION = [('banner', LL), ('layoutFilter', LL), ('layoutSort', LL), ('tvSort', TV), ('tvTotal', TV),
           ('filterIcon', IV), ('ivFilter', IV), ('llFilter', LL), ('llSort', LL), ('llSortType', LL),
           ('tvFilterTitle', TV)]

# class -> (layout, root type, [(field, type)]); fields named as the callers use them
SPEC = {
    'CertificateBinding': ('layout_certificate', LL, []),
    'CommonDrawerBinding': ('layout_common_drawer', LL, [
        ('b', TV), ('c', V), ('d', IV), ('e', IV), ('g', IV), ('h', V), ('j', V), ('k', V), ('l', V),
        ('m', V), ('n', V), ('o', V), ('p', RV), ('q', TV), ('t', TV), ('u', TV), ('w', TV)]),
    'CommonFooterBinding': ('common_footer', LL, [('footerView', V)]),
    'CommonLayoutFooterWhiteBinding': ('common_layout_footer_white', LL,
                                       [('layoutFooter', LL), ('footerContainer', LL)]),
    'ControlsBinding': ('layout_controls', LL, [
        ('controlsContainer', LL), ('countText', TV), ('endClassButton', TV), ('ivAspectRatio', IV),
        ('tvAspectRatio', TV), ('ivMuteStatus', IV), ('seekTimeText', TV), ('tvTimer', TV),
        ('tvGoLiveTag', TV), ('tvLiveTag', TV), ('controlsLayout', LL), ('seekLayout', LL), ('tvDuration', TV),
        ('goLiveView', V), ('liveIndicator', V), ('forwardButton', IV)]),
    'CourseBundleTutorBinding': ('layout_course_bundle_tutor', LL, []),
    'CoursesEmptyBinding4': ('layout_courses_empty_4', LL, []),
    'CoursesEmptyViewBinding': ('layout_courses_empty_view', LL, [
        ('emptyHeading', TV), ('emptySubheading', TV), ('storeButton', BTN), ('emptyImage', IV)]),
    'EmptyFolderBinding': ('layout_empty_folder', LL, []),
    'EnterDetailBinding': ('layout_enter_detail', LL, []),
    'HeaderBinding': ('layout_header', LL, [
        ('layoutIcon', LL), ('ivIcon', IV), ('tvDescription', TV), ('llItemAnnouncementsHeader', LL),
        ('btnAddTest', BTN), ('llAdd', LL), ('tvHeaderDescription', TV)]),
    'HomeworkCategoryBinding': ('item_homework_category', LL, SECTION + [
        ('tvTitle', TV), ('tvLabel', TV), ('tvSubLabel', TV), ('tvCategoryCount', TV)]),
    'InstallmentsPaymentSummaryBinding': ('layout_installments_payment_summary', LL, []),
    'ItemNameNumberChevronBinding': ('item_name_number_chevron', LL, []),
    'ItemNotificationBinding': ('item_notification_layout', LL, []),
    'LiveStreamBinding': ('layout_live_stream', LL, [
        ('layoutLiveCard', LL), ('imgIcon', IV), ('tvTitle', TV), ('btnEdit', TV), ('tvLiveInfo', TV),
        ('tvGoLive', TV), ('tvDate', TV), ('imgClock', IV), ('layoutCurrentRunning', LL),
        ('tvCurrentRunning', TV), ('layoutLeft', LL), ('tvCreditsWarning', TV)]),
    'LiveStreamNewBinding': ('layout_live_stream_new', LL, []),
    'SuggestionItemBinding': ('suggestion_item', LL, [('tvSuggestion', TV)]),
    'MessageEditorBinding': ('layout_message_editor', LL, []),
    'OfflineDeliveryBinding': ('layout_offline_delivery', LL, []),
    'OfflineDownloadSectionBinding': ('layout_offline_download_section', LL, []),
    'PayInstallmentsBinding': ('layout_pay_installments', LL, []),
    'PaymentInstallmentsStudentBinding': ('layout_payment_installments_student', LL, []),
    'PaymentInstallmentsTutorBinding': ('layout_payment_installments_tutor', LL, []),
    'RetryLayoutBinding': ('layout_retry', LL, [
        ('titleText', TV), ('messageText', TV), ('imageView', IV), ('offlineButton', TV), ('retryButton', TV)]),
    'SearchBarBinding': ('layout_search_bar', LL, [
        ('searchView', SV), ('searchIcon', IV), ('searchOverlay', V), ('tvSearch', TV), ('btnSearch', IV),
        ('layoutSearchContainer', LL), ('ivSearch', IV), ('llSearchBar', LL), ('searchTitle', TV)]),
    'SectionBinding': ('layout_section', LL, SECTION),
    'ShipmentDeliveryBinding': ('layout_shipment_delivery', LL, []),
    'TestInfoBinding': ('layout_test_info', LL, []),
    'TestResultBinding2': ('layout_test_result_2', CV, []),
    'ToolbarBinding': ('layout_chat_toolbar', LL, [('chatDisabledLabel', TV)]),
    'TvCategoryBinding': ('layout_tv_category', TV, []),
    'UpcomingNewBinding': ('layout_upcoming_new', LL, []),
    'VolumeSeekbarLayoutBinding': ('layout_volume_seekbar', LL, []),
    'ZoomLiveNewBinding': ('layout_zoom_live_new', LL, []),
}

# Bindings that screens and adapters inflate but the first commit lacks. A field whose type
# is app.ui.binding.X is an included layout, bound with X.bind on the view of its id.
SRL = 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout'
B = 'app.ui.binding.'
SPEC.update({
    'StoreHelpBinding': ('layout_store_help', LL, [('buttonLabel', TV)]),
    'StoreErrorBinding': ('layout_store_error', LL, [('errorContainer', LL), ('errorMessage', TV)]),
    'PlaceholderBinding': ('layout_placeholder', LL, [('container', LL)]),
    'EmptyDataBinding': ('layout_empty_data', LL, [('emptyImage', IV), ('emptyMessage', TV)]),
    'FragmentSelectContactsBinding': ('fragment_select_contacts', CL, [
        ('addButton', V), ('contactsRecycler', RV), ('emptyView', V), ('progressLayout', B + 'ProgressBarBinding'),
        ('searchBar', B + 'SearchBarBinding')]),
    'LoadMoreBinding': ('item_load_more', LL, []),
    'AppUpdateCardBinding': ('layout_app_update_card', LL, [
        ('cardLayout', CL), ('titleText', TV), ('updateBadge', V), ('updateNowButton', TV),
        ('descriptionText', TV), ('dismissButton', V)]),
    'FragmentStoreTabsBinding': ('fragment_store_tabs', CL, [
        ('bottomHelpLayout', B + 'StoreHelpBinding'), ('centerHelpLayout', B + 'StoreHelpBinding'),
        ('emptyLayout', V), ('errorLayout', B + 'StoreErrorBinding'), ('headerLayout', V), ('helpLayout', V),
        ('searchView', SV), ('tabLayout', 'com.google.android.material.tabs.TabLayout'),
        ('viewPager', 'androidx.viewpager.widget.ViewPager')]),
    'FragmentQuasaLixBinding': ('fragment_quasa_lix', CL, [
        ('btnUpdate', BTN), ('contentLayout', V), ('emptyView', V),
        ('nestedScrollView', 'androidx.core.widget.NestedScrollView'),
        ('placeholderLayout', B + 'PlaceholderBinding'), ('recyclerView', RV), ('swipeRefreshLayout', SRL),
        ('tvFiles', TV), ('tvLastUpdated', TV), ('tvTests', TV), ('tvVideos', TV)]),
    'AddValidityItemBinding': ('item_add_validity', LL, []),
    'ShipmentInfoBinding': ('item_shipment_info', LL, [('tvTitle', TV), ('viewIndicator', V)]),
    'AssignmentFilterBinding': ('fragment_assignment_filter', CL, [
        ('assignmentList', RV), ('dataLayout', B + 'EmptyDataBinding'), ('swipeRefreshLayout', SRL)]),
    'FragmentStudentTestsBinding': ('fragment_student_tests', CL, [
        ('layoutPerformance', LL), ('layoutSelectBatch', LL), ('layoutSort', LL), ('layoutTests', LL),
        ('lcPerformance', 'com.github.mikephil.charting.charts.LineChart'), ('rvTests', RV),
        ('swipeRefreshLayout', SRL), ('tvBatchName', TV), ('tvSortBy', TV), ('tvTotalTests', TV)]),
    'BottomSheetOptionsBinding': ('bottom_sheet_options', LL, [
        ('llHeader', LL), ('tvOption1', TV), ('tvOption2', TV), ('tvCancel', TV)]),
    'BottomSheetDismissBinding': ('bottom_sheet_dismiss', LL, [('closeButton', V)]),
    'DialogGaldeTorBinding': ('dialog_galde_tor', CL, [
        ('btnAction', BTN), ('clCallMe', CL), ('clOkay', CL), ('ivCall', IV),
        ('spinnerTutor', 'android.widget.Spinner'), ('tvNamaste', TV), ('tvReceivedHeader', TV),
        ('tvReceivedMsgSubHeader', TV), ('tvSelectTutor', TV), ('tvTimings', TV)]),
    'PopupBinding': ('layout_popup', LL, [('optionsContainer', LL)]),
    'ItemNoticeHistorySelectionBinding': ('item_notice_history_selection', LL, [
        ('btnAccept', BTN), ('btnReject', BTN), ('contentRoot', V)]),
    'ItemNoticeHistoryRejectedBinding': ('item_notice_history_rejected', LL, []),
    'StudentInfoBinding': ('fragment_student_info', LL, [('swipeRefresh', SRL), ('recyclerView', RV)]),
    'DrawerItemBinding': ('item_drawer', LL, [
        ('ivIcon', IV), ('llNewBadge', LL), ('tvNewBadge', TV), ('tvTitle', TV)]),
    'GamesItemBinding': ('item_games', LL, [('ivIcon', IV)]),
    'ItemGatewayMethodBinding': ('item_gateway_method', LL, [('methodImage', IV), ('methodName', TV)]),
    'ItemViewAllBinding': ('item_view_all', LL, [('tvViewAll', TV)]),
    'ItemCardBinding': ('item_card', CV, [
        ('ivCardImage', IV), ('ivEmblemIcon', IV), ('tvCta', TV), ('tvDescription', TV), ('tvEmblem', TV),
        ('tvHeading', TV)]),
    'PlayerControlsBinding': ('layout_player_controls', LL, [
        ('ivFullScreen', IV), ('ivPlayPause', IV), ('tvName', TV)]),
})


def snake(n):
    if len(n) == 1:
        return 'drawer_' + n
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', n).lower()


def simple(t):
    return t.rsplit('.', 1)[1]


def java(cls, layout, root, fields):
    imps = sorted({'android.view.LayoutInflater', 'android.view.View', 'android.view.ViewGroup',
                   'androidx.annotation.NonNull', 'androidx.annotation.Nullable',
                   'androidx.viewbinding.ViewBinding', 'co.edvin.yaakj.R', root} |
                  ({'androidx.viewbinding.ViewBindings'} if fields else set()) |
                  {t for _, t in fields if not t.startswith('app.ui.binding.')})
    imps = [i for i in imps if not (i == 'android.view.View' and False)]
    s = 'package app.ui.binding;\n\n'
    s += ''.join(f'import {i};\n' for i in imps) + '\n'
    s += (f'/**\n * View binding of R.layout.{layout}, included by the bindings that look it up; it holds the\n'
          f' * views that their callers use.\n */\n')
    s += f'public final class {cls} implements ViewBinding {{\n'
    s += f'  @NonNull\n  private final {simple(root)} rootView;\n\n'
    for f, t in fields:
        s += f'  @NonNull\n  public final {simple(t)} {f};\n\n'
    params = ', '.join([f'@NonNull {simple(root)} rootView'] + [f'@NonNull {simple(t)} {f}' for f, t in fields])
    s += f'  private {cls}({params}) {{\n    this.rootView = rootView;\n'
    for f, _ in fields:
        s += f'    this.{f} = {f};\n'
    s += '  }\n\n'
    s += f'  @Override\n  @NonNull\n  public {simple(root)} getRoot() {{\n    return rootView;\n  }}\n\n'
    s += (f'  @NonNull\n  public static {cls} inflate(@NonNull LayoutInflater inflater) {{\n'
          f'    return inflate(inflater, null, false);\n  }}\n\n'
          f'  @NonNull\n  public static {cls} inflate(@NonNull LayoutInflater inflater,\n'
          f'      @Nullable ViewGroup parent, boolean attachToParent) {{\n'
          f'    View root = inflater.inflate(R.layout.{layout}, parent, false);\n'
          f'    if (attachToParent) {{\n      parent.addView(root);\n    }}\n    return bind(root);\n  }}\n\n')
    s += f'  @NonNull\n  public static {cls} bind(@NonNull View rootView) {{\n'
    if fields:
        s += '    int id;\n    missingId: {\n'
        for f, t in fields:
            if t.startswith('app.ui.binding.'):
                s += (f'      id = R.id.{snake(f)};\n'
                      f'      View {f}View = ViewBindings.findChildViewById(rootView, id);\n'
                      f'      if ({f}View == null) {{\n        break missingId;\n      }}\n'
                      f'      {simple(t)} {f} = {simple(t)}.bind({f}View);\n\n')
                continue
            s += (f'      id = R.id.{snake(f)};\n'
                  f'      {simple(t)} {f} = ViewBindings.findChildViewById(rootView, id);\n'
                  f'      if ({f} == null) {{\n        break missingId;\n      }}\n\n')
        args = ', '.join([f'({simple(root)}) rootView'] + [f for f, _ in fields])
        s += f'      return new {cls}({args});\n    }}\n'
        s += ('    String missingId = rootView.getResources().getResourceName(id);\n'
              '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));\n')
    else:
        s += f'    if (rootView == null) {{\n      throw new NullPointerException("rootView");\n    }}\n'
        s += f'    return new {cls}(({simple(root)}) rootView);\n'
    s += '  }\n}\n'
    return s


for cls, (layout, root, fields) in SPEC.items():
    path = os.path.join(BDIR, cls + '.java')
    if os.path.exists(path) and 'included by the bindings that look it up' not in open(path).read():
        continue
    open(path, 'w').write(java(cls, layout, root, fields))
