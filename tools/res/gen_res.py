#!/usr/bin/env python3
"""Writes src/main/res from the R.<type>.<name> references in src/main/java and from the binding
classes in app/ui/binding (see parse_bindings.py). Run from the repository root:
    python3 tools/res/gen_res.py
Each resource is written in its plainest working form: layouts hold the views their binding or
their inflater looks up, strings say what their names say, drawables are solid placeholder shapes."""
import json, os, re, struct, sys, zlib, hashlib, colorsys
sys.path.insert(0, os.path.dirname(__file__))
import parse_bindings as pb

SRC = 'src/main/java'
RES = 'src/main/res'
APP_R = r'(?<![\w.])(?:co\.edvin\.yaakj\.|co\.valmera\.app\.|co\.edvin\.app\.|com\.xprep\.library\.doodling\.)?R'
# Hidden values: shipped empty, never decoded (DEVELOPERS.md, rules of this project).
HIDDEN_STRINGS = {'valmera_app_id'}
HIDDEN_RAW = {'network_config_default'}
LOTTIE_RAW = {'apk_install_only', 'full_apk_d', 'unknown_source'}


def sources():
    for d, _, fs in [x for r in (SRC, 'stubs') for x in os.walk(r)]:
        for f in fs:
            if f.endswith('.java') or f.endswith('.kt'):
                p = os.path.join(d, f)
                yield p, open(p, encoding='utf-8', errors='replace').read()


def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;')


def snake(name):
    s = re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', name)
    return s.lower()


def camel(s):
    return pb.camel(s)


# ------------------------------------------------------------------ references
refs = {}          # type -> set(names)
file_refs = {}     # path -> {type: [names]}
texts = {}
for p, t in sources():
    texts[p] = t
    fr = {}
    for typ, name in re.findall(APP_R + r'\.(\w+)\.(\w+)', t):
        if typ[0].isupper():
            continue
        refs.setdefault(typ, set()).add(name)
        fr.setdefault(typ, []).append(name)
    file_refs[p] = fr

# ------------------------------------------------------------------ bindings -> layouts
bindings = {}
for f in sorted(os.listdir(pb.BDIR)):
    if f.endswith('.java'):
        b = pb.parse(os.path.join(pb.BDIR, f))
        bindings[b['class']] = b

for b in bindings.values():
    for v in b['views']:
        simple = v['type'].rsplit('.', 1)[-1]
        if v['include'] is None and simple in bindings and simple != b['class']:
            v['include'] = simple
            v['type'] = 'android.view.View'

layout_names = set(refs.get('layout', ()))

# Data-binding bases whose layout only their callers name (DataBindingUtil.inflate(.., R.layout.x)
# or an including layout's sIncludes)
LAYOUT_OF = {
    'ImageTextCardBinding': 'item_hms_liveclass_people_layout',
    'ProfileHeaderBinding': 'item_liveclass_people_layout',
    'DataBindingBase': 'rv_chat_layout',
    'LayoutBindingBase': 'fragment_hms_chat',
    'ChatInputBinding3': 'hms_room_fragment',
    'SessionBinding': 'hms_settings_fragment',
    'SessionSettingsBinding': 'settings_fragment',
    'PaymentScreenBinding': 'chat_fragment',
    'EmojiChatBinding': 'room_fragment',
    'SingleTextBinding': 'item_section_layout',
    'LocaleBindingBase': 'item_locale',
    'OptionTextBinding': 'item_message_sent',
    'CardDataBinding': 'item_message_received',
    'OptionIconBinding': 'item_raised_hand',
}
for c, l in LAYOUT_OF.items():
    if c in bindings:
        bindings[c]['layout'] = l


def layout_of(c, seen=()):
    b = bindings.get(c)
    if b is None:
        return None
    if b.get('layout'):
        return b['layout']
    ls = [l for l in b['layouts']]
    if len(set(ls)) == 1:
        b['layout'] = ls[0]
        return ls[0]
    if b['extends'] and b['extends'] in bindings and b['extends'] not in seen:
        l = layout_of(b['extends'], seen + (c,))
        if l:
            b['layout'] = l
            return l
    name = snake(re.sub(r'Binding(\d*)$', r'\1', c)) or snake(c)
    if not name.startswith(('layout_', 'item_', 'fragment_', 'activity_', 'dialog_')):
        name = 'layout_' + name
    b['layout'] = name
    return name


# the layout a ViewDataBinding base names belongs to all its implementations
layouts = {}   # name -> {'root': type, 'views': {id: view}, 'order': [], 'tags': [], 'vdb': bool}


def lay(name):
    return layouts.setdefault(name, {'root': None, 'views': {}, 'order': [], 'tags': [], 'vdb': False,
                                     'merge': False, 'owners': []})


# VDB impls: take the layout of the base class
for c, b in bindings.items():
    l = layout_of(c)
    L = lay(l)
    L['owners'].append(c)
    if b['root'] and (L['root'] is None or L['root'] == 'android.view.View'):
        L['root'] = b['root']
    L['vdb'] = L['vdb'] or b['vdb']
    L['merge'] = L['merge'] or b['merge']
    for v in b['views']:
        if v['id'] not in L['views']:
            L['views'][v['id']] = dict(v)
            L['order'].append(v['id'])
        else:
            o = L['views'][v['id']]
            if o['type'] == 'android.view.View' and v['type'] != 'android.view.View':
                o['type'] = v['type']
            if v['include'] and not o['include']:
                o['include'] = v['include']
            if v.get('index') is not None:
                o['index'] = v['index']
    for tg in b['tags']:
        if not any(x['index'] == tg['index'] for x in L['tags']):
            L['tags'].append(tg)

# ChatMessagesBinding includes three layouts by index
cm = bindings.get('ChatMessagesBinding')

# ------------------------------------------------------------------ other layouts: findViewById
FVB = re.compile(r'findViewById(?:<\s*([\w.]+)\s*>)?\s*\(\s*' + APP_R + r'\.id\.(\w+)\s*\)(?:\s*as\??\s*([\w.]+))?')
CAST = re.compile(r'\(\s*([\w.]+)\s*\)\s*[\w.]*findViewById\(\s*' + APP_R + r'\.id\.(\w+)\s*\)')
DECL = re.compile(r'(?:val|var)\s+\w+\s*:\s*([\w.]+)\??\s*=\s*[\w.]*findViewById\(\s*' + APP_R + r'\.id\.(\w+)\s*\)')
JDECL = re.compile(r'\b([A-Z][\w.]*)\s+\w+\s*=\s*[\w.]*findViewById\(\s*' + APP_R + r'\.id\.(\w+)\s*\)')

for p, t in texts.items():
    if p.startswith(pb.BDIR):
        continue
    fr = file_refs[p]
    ls = sorted(set(l for l in fr.get('layout', []) if not any(
        layouts.get(l, {}).get('owners', []) for _ in [0])))
    if not ls:
        continue
    imp = pb.imports(t)
    for kimp in re.findall(r'^import\s+([\w.]+)\s*$', t, re.M):
        imp[kimp.rsplit('.', 1)[1]] = kimp
    found = {}
    for g, rid, a in FVB.findall(t):
        found.setdefault(rid, None)
        tp = g or a
        if tp:
            found[rid] = tp
    for rx in (CAST, DECL, JDECL):
        for tp, rid in rx.findall(t):
            if tp not in ('View', 'android.view.View', 'final'):
                found[rid] = tp
    for l in ls:
        L = lay(l)
        for rid, tp in found.items():
            q = pb.qualify(tp, imp) if tp else 'android.view.View'
            if q.startswith('app.ui.binding.') and tp and tp[0].isupper() and tp not in pb.WIDGET:
                q = 'android.view.View'
            if rid not in L['views']:
                L['views'][rid] = {'id': rid, 'type': q, 'include': None}
                L['order'].append(rid)
for l in layout_names:
    lay(l)

# ------------------------------------------------------------------ write helpers
out_files = {}


def put(path, text):
    out_files[os.path.join(RES, path)] = text


HDR = '<?xml version="1.0" encoding="utf-8"?>\n'
NS = ('xmlns:android="http://schemas.android.com/apk/res/android"\n'
      '    xmlns:app="http://schemas.android.com/apk/res-auto"')

VIEW_SHORT = ('android.widget.', 'android.webkit.', 'android.view.')
FRAME_LIKE = {'androidx.cardview.widget.CardView', 'com.google.android.material.card.MaterialCardView',
              'android.widget.FrameLayout', 'com.facebook.shimmer.ShimmerFrameLayout'}
HELPERS = ('Guideline', 'Group', 'Barrier')
SINGLE_CHILD = {'android.widget.ScrollView', 'androidx.core.widget.NestedScrollView',
                'android.widget.HorizontalScrollView', 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout',
                'co.valmera.app.ui.custom.CustomScrollView'}
NOT_GROUP = re.compile(r'^(?:AppCompat|Material)?(TextView|EditText|Button|ImageView|ImageButton|CheckBox|RadioButton|Switch|'
                       r'SwitchCompat|ProgressBar|SeekBar|RatingBar|Spinner|View|WebView|Guideline|Group|'
                       r'Barrier|SurfaceViewRenderer|PlayerView|Chart|DonutProgress|Slider|SwitchMaterial|'
                       r'LottieAnimationView|Space|ViewStub|ExpandableTextView|StepProgressBar|'
                       r'NoDefaultSpinner|LoadingButton|PreviewView|YouTubePlayerView|VideoEnabledWebView|'
                       r'FloatingActionButton|SearchView|ViewPager|ViewPager2|RecyclerView|Toolbar|TabLayout|'
                       r'BottomNavigationView|FragmentContainerView|CommonTextWithIconButton)$')


ABSTRACT_VIEWS = {'android.view.ViewGroup': 'android.widget.LinearLayout',
                  'android.widget.CompoundButton': 'android.widget.CheckBox',
                  'android.widget.AdapterView': 'android.widget.ListView',
                  'android.widget.AbsListView': 'android.widget.ListView'}


def tag_of(tp):
    tp = ABSTRACT_VIEWS.get(tp, tp)
    for pre in VIEW_SHORT:
        if tp.startswith(pre) and tp.count('.') == 2:
            return tp[len(pre):]
    return tp


TEXTUAL = re.compile(r'(TextView|Button|CheckBox|RadioButton|Switch|SwitchCompat|SwitchMaterial|'
                     r'EditText|ExpandableTextView|CheckedTextView)$')


def label(rid):
    s = re.sub(r'^(tv|txt|text|btn|button|et|cb|rb|sw|chk|lbl|label|tab)_?(?=[A-Za-z])', '', rid)
    s = snake(s).replace('_', ' ').strip()
    return (s[:1].upper() + s[1:]) if s else rid


def view_xml(v, indent, pos=None):
    rid = v['id']
    sp = ' ' * indent
    if v.get('include'):
        inc = layout_of(v['include'])
        below = ''
        if v.get('below') is not None:
            if pos == 'constraint':
                below = (f'\n{sp}    app:layout_constraintTop_toBottomOf="@id/{v["below"]}"' if v['below']
                         else f'\n{sp}    app:layout_constraintTop_toTopOf="parent"')
            elif pos == 'relative' and v['below']:
                below = f'\n{sp}    android:layout_below="@id/{v["below"]}"'
        return (f'{sp}<include\n{sp}    android:id="@+id/{rid}"\n{sp}    layout="@layout/{inc}"\n'
                f'{sp}    android:layout_width="match_parent"\n{sp}    android:layout_height="wrap_content"{below} />\n')
    tp = v['type']
    simple = tp.rsplit('.', 1)[-1]
    attrs = [f'android:id="@+id/{rid}"']
    w, h = 'match_parent', 'wrap_content'
    if simple in ('Guideline',):
        attrs += ['android:orientation="horizontal"', 'app:layout_constraintGuide_percent="0.5"']
    if simple in ('Barrier',):
        attrs += ['app:barrierDirection="bottom"']
    if TEXTUAL.search(simple) and 'EditText' not in simple:
        attrs.append(f'android:text="{esc(label(rid))}"')
    if 'EditText' in simple:
        attrs.append(f'android:hint="{esc(label(rid))}"')
        attrs.append('android:inputType="text"')
    if simple in ('ImageView', 'AppCompatImageView', 'ImageButton', 'AppCompatImageButton'):
        w, h = 'wrap_content', 'wrap_content'
        attrs.append('android:contentDescription="@null"')
    if simple in ('RecyclerView',):
        attrs.append('app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"')
    if simple in ('ViewPager', 'ViewPager2', 'NonSwipableViewPager', 'NonHorizontalSwipableViewPager',
                  'FragmentContainerView', 'WebView', 'PlayerView', 'SurfaceViewRenderer',
                  'PreviewView', 'VideoEnabledWebView'):
        h = 'match_parent' if pos == 'frame' else '200dp'
    if simple in ('LinearLayout', 'LinearLayoutCompat', 'RadioGroup'):
        attrs.append('android:orientation="vertical"')
    if simple in ('View',):
        h = '1dp'
    if pos == 'coordinator' and simple not in ('AppBarLayout', 'FloatingActionButton'):
        attrs.append('app:layout_behavior="com.google.android.material.appbar.AppBarLayout$ScrollingViewBehavior"')
    if v.get('tag'):
        attrs.append(f'android:tag="{v["tag"]}"')
    if v.get('below') is not None and simple not in HELPERS:
        if pos == 'constraint':
            attrs.append('app:layout_constraintTop_toBottomOf="@id/%s"' % v['below'] if v['below']
                         else 'app:layout_constraintTop_toTopOf="parent"')
        elif pos == 'relative' and v['below']:
            attrs.append('android:layout_below="@id/%s"' % v['below'])
    a = ''.join(f'\n{sp}    {x}' for x in attrs)
    return (f'{sp}<{tag_of(tp)}{a}\n{sp}    android:layout_width="{w}"\n'
            f'{sp}    android:layout_height="{h}" />\n')


def write_layout(name, L):
    root = L['root'] or 'android.widget.LinearLayout'
    if root in ('android.view.View',) and L['order']:
        root = 'android.widget.LinearLayout'
    views = [L['views'][k] for k in L['order']]
    if L['vdb']:
        for v in views:
            pass
        for tg in L['tags']:
            tp = tg['type'] or 'android.view.View'
            inc = tg['include'] or (tp.rsplit('.', 1)[-1] if tp.rsplit('.', 1)[-1] in bindings else None)
            views.append({'id': None, 'type': tp, 'include': inc, 'tag': 'binding_%d' % tg['index']})
    rsimple = root.rsplit('.', 1)[-1]
    root_attrs = [NS, 'android:layout_width="match_parent"', 'android:layout_height="match_parent"']
    if rsimple in ('LinearLayout', 'LinearLayoutCompat', 'RadioGroup'):
        root_attrs.append('android:orientation="vertical"')
    if L['vdb']:
        root_attrs.append(f'android:tag="layout/{name}_0"')
    if TEXTUAL.search(rsimple):
        root_attrs.append(f'android:text="{esc(label(name))}"')
    pos = {'CoordinatorLayout': 'coordinator', 'ConstraintLayout': 'constraint',
           'RelativeLayout': 'relative'}.get(rsimple)
    wrap = root in SINGLE_CHILD or root in FRAME_LIKE
    if pos in ('constraint', 'relative'):
        prev = ''
        for i, v in enumerate(views):
            if v['id'] is None or v['type'].rsplit('.', 1)[-1] in HELPERS:
                continue
            views[i] = dict(v, below=prev)
            prev = v['id']
    body = ''
    if views and not NOT_GROUP.search(rsimple):
        inner_indent = 4
        if wrap:
            body += '    <LinearLayout\n        android:layout_width="match_parent"\n' \
                    '        android:layout_height="wrap_content"\n        android:orientation="vertical">\n\n'
            inner_indent = 8
        for v in views:
            if v['id'] is None:
                v = dict(v)
                v['id'] = None
            body += view_xml_any(v, inner_indent, pos) + '\n'
        if wrap:
            body += '    </LinearLayout>\n'
    elif views:
        print('warning: layout %s root %s cannot hold %d views' % (name, root, len(views)), file=sys.stderr)
    if L['merge']:
        tag = 'merge'
        root_attrs = [NS]
    else:
        tag = tag_of(root)
    ra = '\n    '.join(root_attrs)
    if body:
        put(f'layout/{name}.xml', f'{HDR}<{tag} {ra}>\n\n{body}</{tag}>\n')
    else:
        put(f'layout/{name}.xml', f'{HDR}<{tag} {ra} />\n')


def view_xml_any(v, indent, pos):
    if v['id'] is None:
        # a view the data binding finds by its tag only
        tp = v['type']
        sp = ' ' * indent
        if v.get('include'):
            inc = layout_of(v['include'])
            return (f'{sp}<include\n{sp}    layout="@layout/{inc}"\n'
                    f'{sp}    android:layout_width="match_parent"\n{sp}    android:layout_height="wrap_content" />\n')
        extra = ''
        simple = tp.rsplit('.', 1)[-1]
        if TEXTUAL.search(simple):
            extra = f'\n{sp}    android:text=""'
        return (f'{sp}<{tag_of(tp)}\n{sp}    android:tag="{v["tag"]}"{extra}\n'
                f'{sp}    android:layout_width="match_parent"\n{sp}    android:layout_height="wrap_content" />\n')
    return view_xml(v, indent, pos)


# ------------------------------------------------------------------ strings
def humanize(name):
    s = name
    s = re.sub(r'^(str|txt|text|lbl|label|msg|message|title|hint|btn|button|error|err|toast)_(?=.)', '', s) \
        if not re.fullmatch(r'(title|hint|error|message|text)', s) else s
    s = snake(s).replace('__', '_').replace('_', ' ').strip()
    s = re.sub(r'\s+', ' ', s)
    if name.lower().endswith('_caps') or name.isupper():
        s = re.sub(r'\s*caps$', '', s).upper()
    return (s[:1].upper() + s[1:]) if s else name


def arg_count(name):
    """Most format arguments any call passes along with R.string.name."""
    best = 0
    pat = re.compile(APP_R + r'\.string\.' + re.escape(name) + r'\b')
    for t in texts.values():
        for m in pat.finditer(t):
            i = m.end()
            # args directly after the id, inside a getString-like call
            if re.search(r'(?:getString|getText|stringResource|format)\(\s*$', t[max(0, m.start() - 40):m.start()]):
                best = max(best, count_args_after(t, i))
            # getString(R.string.x).format(a, b) / String.format(getString(R.string.x), a)
            j = i
            while j < len(t) and t[j] in ' )':
                j += 1
                if t[j - 1] == ')':
                    break
            mm = re.match(r'\s*\.format\(', t[j:])
            if mm:
                best = max(best, 1 + count_args_after(t, j + mm.end() - 1 + 1, first=True))
            k = t.rfind('format(', max(0, m.start() - 60), m.start())
            if k >= 0 and re.fullmatch(r'format\(\s*[\w.]*(?:getString|resources\.getString|getResources\(\)\.getString)\(\s*', t[k:m.start()]):
                e = i
                while e < len(t) and t[e] in ' )':
                    e += 1
                    if t[e - 1] == ')':
                        break
                best = max(best, count_args_after(t, e))
    return best


def count_args_after(t, i, first=False):
    """Counts the comma-separated arguments that follow position i up to the call's closing paren."""
    j = i
    while j < len(t) and t[j] in ' \t\n':
        j += 1
    if not first:
        if j >= len(t) or t[j] != ',':
            return 0
        j += 1
    depth, n, seen = 0, 1, False
    while j < len(t):
        c = t[j]
        if c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                break
            depth -= 1
        elif c == ',' and depth == 0:
            n += 1
        elif c == '"':
            j += 1
            while j < len(t) and t[j] != '"':
                j += 2 if t[j] == '\\' else 1
        elif not c.isspace():
            seen = True
        j += 1
    return n if seen else 0


def write_strings():
    lines = []
    for name in sorted(set(refs.get('string', ())) | {'app_name'}, key=str.lower):
        if name in HIDDEN_STRINGS:
            lines.append(f'    <!-- hidden value read through base64: shipped empty, not decoded -->\n'
                         f'    <string name="{name}"></string>')
            continue
        if name == 'app_name':
            text = 'Coaching'
        else:
            text = humanize(name)
        n = arg_count(name)
        if n:
            text += ':' + ''.join(' %%%d$s' % (k + 1) for k in range(n))
        text = esc(text).replace("'", "\\'").replace('"', '\\"')
        if text.startswith(('@', '?')):
            text = '\\' + text
        fmt = '' if n else (' formatted="false"' if '%' in text else '')
        lines.append(f'    <string name="{name}"{fmt}>{text}</string>')
    put('values/strings.xml', HDR + '<resources>\n' + '\n'.join(lines) + '\n</resources>\n')


PLURALS = {
    'student': ('student', 'students'),
    'x_attempts_allowed': ('attempt allowed', 'attempts allowed'),
    'x_attempts_remaining': ('attempt remaining', 'attempts remaining'),
    'x_batch': ('batch', 'batches'),
    'x_course': ('course', 'courses'),
    'x_question_paper': ('question paper', 'question papers'),
}


def write_plurals():
    lines = []
    for name in sorted(refs.get('plurals', ())):
        base = humanize(re.sub(r'^x_', '', name)).lower()
        one, other = PLURALS.get(name, (base, base + 's'))
        lines.append(f'    <plurals name="{name}">\n'
                     f'        <item quantity="one">%1$d {esc(one)}</item>\n'
                     f'        <item quantity="other">%1$d {esc(other)}</item>\n'
                     f'    </plurals>')
    put('values/plurals.xml', HDR + '<resources>\n' + '\n'.join(lines) + '\n</resources>\n')


# ------------------------------------------------------------------ colours
NAMED = {'white': '#FFFFFF', 'black': '#000000', 'red': '#E53935', 'green': '#43A047', 'blue': '#1E88E5',
         'yellow': '#FDD835', 'orange': '#FB8C00', 'gray': '#9E9E9E', 'grey': '#9E9E9E', 'purple': '#8E24AA',
         'pink': '#D81B60', 'transparent': '#00000000', 'colorPrimary': '#1E88E5',
         'colorPrimaryDark': '#1565C0', 'colorAccent': '#FF7043', 'sky': '#4FC3F7', 'brown': '#6D4C41',
         'lightblue': '#90CAF9', 'teal': '#00897B', 'navy': '#1A237E', 'golden': '#FFB300', 'gold': '#FFB300'}


def colour_for(name):
    m = re.search(r'([0-9A-Fa-f]{8}|[0-9A-Fa-f]{6})(?![0-9A-Fa-f])', name)
    if m and re.search(r'(^|_)' + m.group(1) + '$', name) or (m and '_' + m.group(1) in name):
        return '#' + m.group(1).upper()
    if name in NAMED:
        return NAMED[name]
    m = re.search(r'gray(\d\d)$|grey(\d\d)$', name)
    if m:
        v = int(round(int(m.group(1) or m.group(2)) * 2.55))
        return '#%02X%02X%02X' % (v, v, v)
    low = name.lower()
    base = None
    for k in sorted(NAMED, key=len, reverse=True):
        if k.lower() in low:
            base = NAMED[k]
            break
    if base and len(base) == 7:
        r, g, b = (int(base[i:i + 2], 16) / 255 for i in (1, 3, 5))
        hh, ll, ss = colorsys.rgb_to_hls(r, g, b)
        if 'light' in low:
            ll = min(0.92, ll + 0.3)
        if 'dark' in low or 'deep' in low:
            ll = max(0.15, ll - 0.25)
        r, g, b = colorsys.hls_to_rgb(hh, ll, ss)
        out = '#%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))
        m = re.search(r'[Ww]ith(\d+)[Aa]lpha|[Aa]lpha(\d+)', name)
        if m:
            out = '#%02X' % int(int(m.group(1) or m.group(2)) * 2.55) + out[1:]
        return out
    if 'primarytext' in low or 'text' in low:
        return '#212121' if 'secondary' not in low else '#757575'
    h = int(hashlib.md5(name.encode()).hexdigest()[:4], 16) / 65535
    r, g, b = colorsys.hls_to_rgb(h, 0.45, 0.6)
    return '#%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


def write_colors():
    names = set(refs.get('color', ())) | {'colorPrimary', 'colorPrimaryDark', 'colorAccent', 'white', 'black'}
    lines = [f'    <color name="{n}">{colour_for(n)}</color>' for n in sorted(names, key=str.lower)]
    put('values/colors.xml', HDR + '<resources>\n' + '\n'.join(lines) + '\n</resources>\n')


def write_dimens():
    lines = []
    for n in sorted(refs.get('dimen', ())):
        m = re.search(r'(\d+)(?:_(\d+))?(sdp|dp|sp|ssp)$', n)
        v, unit = ('8', 'dp')
        if m:
            v = m.group(1) + ('.' + m.group(2) if m.group(2) else '')
            unit = 'sp' if m.group(3) in ('sp', 'ssp') else 'dp'
        lines.append(f'    <dimen name="{n}">{v}{unit}</dimen>')
    put('values/dimens.xml', HDR + '<resources>\n' + '\n'.join(lines) + '\n</resources>\n')


def write_ids():
    ids = set(refs.get('id', ()))
    for L in layouts.values():
        ids |= set(L['views'])
    lines = [f'    <item name="{n}" type="id" />' for n in sorted(ids)]
    put('values/ids.xml', HDR + '<resources>\n' + '\n'.join(lines) + '\n</resources>\n')


def write_arrays():
    items = {
        'color_list': ['#000000', '#E53935', '#1E88E5', '#43A047', '#FDD835', '#8E24AA', '#FFFFFF'],
        'live_class_camera_devices': ['Front camera', 'Back camera'],
        'live_class_mic_devices': ['Phone microphone', 'Headset microphone'],
    }
    lines = []
    for n in sorted(refs.get('array', ())):
        its = items.get(n, [humanize(n)])
        lines.append(f'    <string-array name="{n}">\n' +
                     ''.join(f'        <item>{esc(i)}</item>\n' for i in its) + '    </string-array>')
    put('values/arrays.xml', HDR + '<resources>\n' + '\n'.join(lines) + '\n</resources>\n')


def write_styles():
    s = HDR + '<resources>\n'
    s += ('    <!-- The app theme: material components on an AppCompat base, colours from colors.xml. -->\n'
          '    <style name="AppTheme" parent="Theme.MaterialComponents.Light.NoActionBar">\n'
          '        <item name="colorPrimary">@color/colorPrimary</item>\n'
          '        <item name="colorPrimaryDark">@color/colorPrimaryDark</item>\n'
          '        <item name="colorAccent">@color/colorAccent</item>\n'
          '    </style>\n\n')
    parents = {
        'AlertDialogTheme': 'Theme.MaterialComponents.Light.Dialog.Alert',
        'DialogStyle': 'Theme.MaterialComponents.Light.Dialog',
        'DialogStyleSheet': 'Theme.MaterialComponents.Light.BottomSheetDialog',
        'FilePickerTheme': 'Theme.MaterialComponents.Light.NoActionBar',
        'TransparentProgressDialog': 'Theme.AppCompat.Dialog',
        'movefilter': 'Theme.AppCompat.Light.Dialog',
    }
    for n in sorted(refs.get('style', ())):
        p = parents.get(n, 'Theme.MaterialComponents.Light.Dialog')
        s += f'    <style name="{n}" parent="{p}">\n'
        if n == 'TransparentProgressDialog':
            s += ('        <item name="android:windowBackground">@android:color/transparent</item>\n'
                  '        <item name="android:windowNoTitle">true</item>\n')
        if n == 'DialogStyleSheet':
            s += '        <item name="android:windowIsFloating">false</item>\n'
        s += '    </style>\n'
    put('values/styles.xml', s + '</resources>\n')


def write_anims():
    a = {
        'anim_enter_from_right': '<translate xmlns:android="http://schemas.android.com/apk/res/android"\n'
                                 '    android:duration="300"\n    android:fromXDelta="100%"\n    android:toXDelta="0%" />\n',
        'anim_exit_to_left': '<translate xmlns:android="http://schemas.android.com/apk/res/android"\n'
                             '    android:duration="300"\n    android:fromXDelta="0%"\n    android:toXDelta="-100%" />\n',
        'anim_shake': '<translate xmlns:android="http://schemas.android.com/apk/res/android"\n'
                      '    android:duration="50"\n    android:fromXDelta="-10"\n    android:toXDelta="10"\n'
                      '    android:repeatCount="5"\n    android:repeatMode="reverse" />\n',
    }
    for n in refs.get('anim', ()):
        put(f'anim/{n}.xml', HDR + a.get(n, '<alpha xmlns:android="http://schemas.android.com/apk/res/android"\n'
                                           '    android:duration="300"\n    android:fromAlpha="0"\n    android:toAlpha="1" />\n'))


def write_menus():
    for n in sorted(refs.get('menu', ())):
        items = []
        for p, fr in file_refs.items():
            if n not in fr.get('menu', []):
                continue
            t = texts[p]
            for rid in re.findall(r'(?:case\s+|==\s*|findItem\(\s*)' + APP_R + r'\.id\.(\w+)|' + APP_R +
                                  r'\.id\.(\w+)\s*(?:,[^\n>]*)?->', t):
                pass
            for m in re.finditer(r'(?:case\s+|==\s*|findItem\(\s*)' + APP_R + r'\.id\.(\w+)|' + APP_R +
                                 r'\.id\.(\w+)\s*->', t):
                rid = m.group(1) or m.group(2)
                if rid not in items:
                    items.append(rid)
        body = ''.join(f'    <item\n        android:id="@+id/{i}"\n        android:title="{esc(label(i))}" />\n'
                       for i in items)
        put(f'menu/{n}.xml', HDR + '<menu xmlns:android="http://schemas.android.com/apk/res/android">\n' +
            body + '</menu>\n')
        menus_items[n] = items


menus_items = {}


def drawable_colour(name):
    h = int(hashlib.md5(name.encode()).hexdigest()[:4], 16) / 65535
    r, g, b = colorsys.hls_to_rgb(h, 0.5, 0.55)
    return '#%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


def write_drawables():
    for n in sorted(refs.get('drawable', ())):
        c = drawable_colour(n)
        low = n.lower()
        shape = 'oval' if re.search(r'circle|dot|oval|round_?ic|avatar', low) else 'rectangle'
        corner = '        <corners android:radius="8dp" />\n' if re.search(r'round|bg_|button|btn', low) and shape == 'rectangle' else ''
        size = '' if n.startswith('bg') else '    <size android:width="24dp" android:height="24dp" />\n'
        if re.search(r'selector|selected|checked|state|toggle', low):
            c2 = drawable_colour(n + '_off')
            body = ('<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
                    + ''.join(f'    <item android:state_{st}="true">\n        <shape android:shape="{shape}">\n'
                              f'            <solid android:color="{c}" />\n'
                              f'            <size android:width="24dp" android:height="24dp" />\n'
                              f'        </shape>\n    </item>\n' for st in ('checked', 'selected', 'pressed'))
                    + f'    <item>\n        <shape android:shape="{shape}">\n'
                      f'            <solid android:color="{c2}" />\n'
                      f'            <size android:width="24dp" android:height="24dp" />\n'
                      f'        </shape>\n    </item>\n</selector>\n')
        else:
            body = (f'<shape xmlns:android="http://schemas.android.com/apk/res/android"\n'
                    f'    android:shape="{shape}">\n    <solid android:color="{c}" />\n'
                    + corner.replace('        ', '    ') + size + '</shape>\n')
        put(f'drawable/{n}.xml', HDR + body)


def png(w, h, rgb):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))

    def chunk(k, d):
        return struct.pack('>I', len(d)) + k + d + struct.pack('>I', zlib.crc32(k + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0)) +
            chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


LOTTIE = ('{"v":"5.7.4","fr":30,"ip":0,"op":60,"w":200,"h":200,"nm":"placeholder","ddd":0,"assets":[],'
          '"layers":[{"ddd":0,"ind":1,"ty":1,"nm":"solid","sr":1,"ks":{"o":{"a":0,"k":100},"r":{"a":0,"k":0},'
          '"p":{"a":0,"k":[100,100,0]},"a":{"a":0,"k":[60,60,0]},"s":{"a":0,"k":[100,100,100]}},'
          '"ao":0,"sw":120,"sh":120,"sc":"#1e88e5","ip":0,"op":60,"st":0,"bm":0}]}\n')


def write_raw():
    for n in sorted(refs.get('raw', ())):
        if n in HIDDEN_RAW:
            # The app's encrypted configuration: not decoded and not invented. The file is an empty
            # placeholder; a real configuration has to be supplied by whoever owns it.
            put(f'raw/{n}', '')
        else:
            put(f'raw/{n}.json', LOTTIE)


def write_mapper():
    """androidx.databinding.DataBinderMapperImpl: what the data-binding compiler generates so that
    DataBindingUtil can create the binding of a layout from its id."""
    # a binding still on not-yet-compiled.txt joins the mapper when it compiles (rerun this script)
    left = set(open('not-yet-compiled.txt').read().split()) if os.path.exists('not-yet-compiled.txt') else set()
    rows = []
    for c, b in sorted(bindings.items()):
        if not b['vdb'] or c in ABSTRACT or b['file'] in left:
            continue
        l = layout_of(c)
        if any(r[0] == l for r in rows):
            continue
        rows.append((l, c))
    cases = ''.join(f'            case R.layout.{l}:\n'
                    f'                if ("layout/{l}_0".equals(tag)) {{\n'
                    f'                    return new {c}(component, view);\n'
                    f'                }}\n'
                    f'                throw new IllegalArgumentException("The tag for {l} is invalid. Received: " + tag);\n'
                    for l, c in rows)
    names = ''.join(f'            case "layout/{l}_0":\n                return R.layout.{l};\n' for l, c in rows)
    imports = ''.join(f'import app.ui.binding.{c};\n' for c in sorted({c for _, c in rows}))
    src = f'''package androidx.databinding;

import android.view.View;

{imports}
import co.edvin.yaakj.R;

/**
 * Maps each data-binding layout of the app to its binding class, as the data-binding compiler
 * generates it; DataBindingUtil creates bindings through it. Written by tools/res/gen_res.py.
 */
public class DataBinderMapperImpl extends DataBinderMapper {{
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {{
        Object tag = view.getTag();
        if (tag == null) {{
            throw new RuntimeException("view must have a tag");
        }}
        switch (layoutId) {{
{cases}        }}
        return null;
    }}

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {{
        if (views == null || views.length == 0) {{
            return null;
        }}
        return getDataBinder(component, views[0], layoutId);
    }}

    @Override
    public int getLayoutId(String tag) {{
        if (tag == null) {{
            return 0;
        }}
        switch (tag) {{
{names}        }}
        return 0;
    }}

    @Override
    public String convertBrIdToString(int localId) {{
        return null;
    }}
}}
'''
    with open(os.path.join(SRC, 'androidx/databinding/DataBinderMapperImpl.java'), 'w') as f:
        f.write(src)


ABSTRACT = set()
for c, b in bindings.items():
    if re.search(r'\babstract\s+class\b', open(b['file']).read()):
        ABSTRACT.add(c)


ENTRY = re.compile(r'((?:[ \t]*<!--(?:(?!-->).)*-->\n)?[ \t]*<(string|plurals|item|color|dimen|string-array|style)\b'
                   r'[^>]*?name="([^"]+)"(?:[^>]*/>|.*?</\2>)\n?)', re.S)


def merge_values(old, new):
    """Entries already in the file (written or corrected by hand) win; names the code now needs
    and the file lacks are added."""
    have = {m.group(3): m.group(1) for m in ENTRY.finditer(old)}
    gen = {m.group(3): m.group(1) for m in ENTRY.finditer(new)}
    if not have:
        return new
    names = list(gen) + sorted(n for n in have if n not in gen)
    body = ''.join((have.get(n) or gen[n]).rstrip('\n') + '\n' for n in names)
    return HDR + '<resources>\n' + body + '</resources>\n'


def main():
    write_mapper()
    write_strings()
    write_plurals()
    write_colors()
    write_dimens()
    write_ids()
    write_arrays()
    write_styles()
    write_anims()
    write_menus()
    write_drawables()
    write_raw()
    for name, L in sorted(layouts.items()):
        write_layout(name, L)
    # ChatMessagesBinding: a container that includes the three message layouts by tag
    for d in ('layout', 'values', 'drawable', 'menu', 'anim', 'raw', 'mipmap-mdpi'):
        pass
    keep = set()
    kept = os.path.join(os.path.dirname(__file__), 'hand-kept.txt')
    if os.path.exists(kept):
        keep = {l.strip() for l in open(kept) if l.strip() and not l.startswith('#')}
    for p, t in out_files.items():
        os.makedirs(os.path.dirname(p), exist_ok=True)
        if os.path.exists(p):
            old = open(p).read()
            if p in keep:
                continue
            if '/values/' in p:
                t = merge_values(old, t)
        with open(p, 'w') as f:
            f.write(t)
    os.makedirs(os.path.join(RES, 'mipmap-mdpi'), exist_ok=True)
    for n in refs.get('mipmap', ()):
        with open(os.path.join(RES, 'mipmap-mdpi', n + '.png'), 'wb') as f:
            f.write(png(48, 48, (0x1E, 0x88, 0xE5)))
    print('wrote %d files, %d layouts' % (len(out_files), len(layouts)), file=sys.stderr)


if __name__ == '__main__':
    main()
