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
        ('tvGoLiveTag', TV), ('tvLiveTag', TV)]),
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
    'MessageEditorBinding': ('layout_message_editor', LL, []),
    'OfflineDeliveryBinding': ('layout_offline_delivery', LL, []),
    'OfflineDownloadSectionBinding': ('layout_offline_download_section', LL, []),
    'PayInstallmentsBinding': ('layout_pay_installments', LL, []),
    'PaymentInstallmentsStudentBinding': ('layout_payment_installments_student', LL, []),
    'PaymentInstallmentsTutorBinding': ('layout_payment_installments_tutor', LL, []),
    'RetryLayoutBinding': ('layout_retry', LL, []),
    'SearchBarBinding': ('layout_search_bar', LL, [
        ('searchView', SV), ('searchIcon', IV), ('searchOverlay', V), ('tvSearch', TV), ('btnSearch', IV),
        ('layoutSearchContainer', LL), ('ivSearch', IV), ('llSearchBar', LL)]),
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
                  ({'androidx.viewbinding.ViewBindings'} if fields else set()) | {t for _, t in fields})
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
