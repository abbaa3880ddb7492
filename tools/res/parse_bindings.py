#!/usr/bin/env python3
"""Reads the binding classes in src/main/java/app/ui/binding and prints, as JSON, for each class:
its layout, root type and the views (id, type, included binding) its bind()/constructor looks up."""
import json, os, re, sys

SRC = 'src/main/java'
BDIR = os.path.join(SRC, 'app/ui/binding')
APP_R = r'(?:co\.edvin\.yaakj\.|co\.valmera\.app\.|co\.edvin\.app\.|com\.google\.android\.material\.)?R'


def strip_comments(t):
    t = re.sub(r'/\*.*?\*/', ' ', t, flags=re.S)
    t = re.sub(r'//[^\n]*', '', t)
    return t


def imports(t):
    m = {}
    for q in re.findall(r'^import\s+([\w.]+)\s*;', t, re.M):
        m[q.rsplit('.', 1)[1]] = q
    return m


WIDGET = set('''TextView EditText Button ImageView ImageButton LinearLayout RelativeLayout FrameLayout
ScrollView HorizontalScrollView CheckBox RadioButton RadioGroup Spinner ProgressBar SeekBar RatingBar
Switch ToggleButton GridLayout GridView ListView TableLayout TableRow ViewFlipper ViewAnimator
VideoView Space CheckedTextView AutoCompleteTextView MultiAutoCompleteTextView Chronometer TextClock
NumberPicker DatePicker TimePicker CalendarView SearchView Toolbar ViewSwitcher TextSwitcher
ImageSwitcher ExpandableListView AbsoluteLayout QuickContactBadge'''.split())
VIEWPKG = set('View ViewStub SurfaceView TextureView ViewGroup'.split())


def qualify(tp, imp):
    tp = tp.strip()
    if '.' in tp:
        return tp
    q = imp.get(tp)
    if q:
        return q
    if tp in WIDGET:
        return 'android.widget.' + tp
    if tp in VIEWPKG:
        return 'android.view.' + tp
    return 'app.ui.binding.' + tp


def camel(s):
    parts = s.split('_')
    r = parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
    return r


def parse(path):
    raw = open(path).read()
    t = strip_comments(raw)
    imp = imports(t)
    cls = re.search(r'\bclass\s+(\w+)(?:\s+extends\s+([\w.]+))?', t)
    info = {'class': cls.group(1), 'extends': cls.group(2), 'file': path,
            'layouts': re.findall(APP_R + r'\.layout\.(\w+)', t),
            'views': [], 'root': None, 'merge': False, 'vdb': False, 'tags': []}
    if re.search(r'inflate\(\s*' + APP_R + r'\.layout\.\w+\s*,\s*\w+\s*\)', t):
        info['merge'] = True
    m = re.search(r'public\s+(?:final\s+)?([\w.]+)\s+getRoot\s*\(', t)
    if m:
        info['root'] = qualify(m.group(1), imp)
    views = {}   # id -> dict
    order = []

    def add(vid, tp, inc=None):
        if vid not in views:
            views[vid] = {'id': vid, 'type': None, 'include': None}
            order.append(vid)
        v = views[vid]
        if tp and (v['type'] is None or v['type'] == 'android.view.View'):
            v['type'] = tp
        if inc:
            v['include'] = inc

    # ---- ViewDataBinding style: index maps
    idx2id = {}
    for vid, n in re.findall(r'\.put\(\s*' + APP_R + r'\.id\.(\w+)\s*,\s*(\d+)\s*\)', t):
        idx2id[int(n)] = vid
    idx2type = {}
    for tp, n in re.findall(r'\(\s*([\w.]+)\s*\)\s*bindings\[(\d+)\]', t):
        idx2type.setdefault(int(n), qualify(tp, imp))
    idx2inc = {}
    for b, n in re.findall(r'(\w+)\.bind\(\s*(?:\(\s*(?:android\.view\.)?View\s*\)\s*)?bindings\[(\d+)\]', t):
        if b != 'DataBindingUtil':
            idx2inc[int(n)] = b
    for b, n in re.findall(r'\(\s*(\w+)\s*\)\s*[\w.]*DataBindingUtil\.bind\(\s*\(\s*View\s*\)\s*bindings\[(\d+)\]', t):
        idx2inc[int(n)] = b
    if idx2id or idx2type or 'mapBindings' in t:
        info['vdb'] = True
        for n in sorted(set(idx2id) | set(idx2type) | set(idx2inc)):
            if n == 0:
                info['root'] = idx2type.get(0, info['root'])
                continue
            if n in idx2id:
                add(idx2id[n], idx2type.get(n), idx2inc.get(n))
                views[idx2id[n]]['index'] = n
            else:
                info['tags'].append({'index': n, 'type': idx2type.get(n), 'include': idx2inc.get(n)})
        m = re.search(r'mapBindings\([^;]*?,\s*(\d+)\s*,', t)
        if m:
            info['slots'] = int(m.group(1))

    # ---- ViewBinding style: sequential statements
    var2id = {}
    idvars = {}
    cur = None
    for st in re.split(r'[;{}]', t):
        st = ' '.join(st.split())
        m = re.search(r'^(?:int\s+)?(\w+)\s*=\s*' + APP_R + r'\.id\.(\w+)$', st)
        if m:
            cur = m.group(2)
            idvars[m.group(1)] = cur
            continue
        m = re.search(r'(?:final\s+)?([\w.]+(?:<[\w.]+>)?)\s+(\w+)\s*=\s*(?:\(\s*([\w.]+)\s*\)\s*)?'
                      r'(?:[\w.]+\s*\.\s*)?(?:findChildViewById|findViewById|a|b)\s*\(\s*(?:\w+\s*,\s*)?'
                      r'(?:' + APP_R + r'\.id\.(\w+)|(\w+))\s*\)$', st)
        if m:
            decl, var, cast, rid, useid = m.groups()
            vid = rid or (idvars.get(useid) if useid else None) or cur
            if vid is None:
                continue
            tp = cast or decl
            if tp in ('var', 'val', 'View', 'android.view.View') and cast is None:
                tp = 'View'
            add(vid, qualify(tp, imp))
            var2id[var] = vid
            continue
        m = re.search(r'(\w+)\s+\w+\s*=\s*(\w+)\.bind\(\s*(\w+)\s*\)$', st)
        if m and m.group(3) in var2id:
            add(var2id[m.group(3)], None, m.group(2))
            continue
        # ids found in some other form
        for rid in re.findall(r'findChildViewById\(\s*\w+\s*,\s*' + APP_R + r'\.id\.(\w+)\s*\)', st):
            add(rid, None)
    # inline lookups inside expressions, e.g. X.bind(ViewBindings.findChildViewById(root, R.id.y))
    for b, rid in re.findall(r'(\w+)\.bind\(\s*[\w.]*\(\s*\w+\s*,\s*' + APP_R + r'\.id\.(\w+)\s*\)\s*\)', t):
        add(rid, None, b)
    # odd forms: (view = lookup(root, (id = R.id.x))) then X.bind(view)
    for var, rid in re.findall(r'\((\w+)\s*=\s*[\w.]+\(\s*\w+\s*,\s*\(\s*\w+\s*=\s*' + APP_R + r'\.id\.(\w+)\s*\)\s*\)\s*\)', t):
        add(rid, None)
        var2id[var] = rid
    for b, var in re.findall(r'=\s*(\w+)\.bind\(\s*(\w+)\s*\)', t):
        if var in var2id and b != 'ViewBindings':
            add(var2id[var], None, b)
    # the rest: any id the file names; typed below from the field named after it
    for rid in re.findall(APP_R + r'\.id\.(\w+)', t):
        add(rid, None)
    fields = dict((n, tp) for tp, n in re.findall(r'public\s+final\s+([\w.]+)\s+(\w+)\s*;', t))
    for v in views.values():
        f = fields.get(camel(v['id']))
        if f is None:
            continue
        if f.endswith('Binding') and v['include'] is None and f != info['class']:
            v['include'] = f.rsplit('.', 1)[-1]
        elif v['type'] in (None, 'android.view.View') and not f.endswith('Binding'):
            v['type'] = qualify(f, imp)
    # constructor-cast style: new X((Type) rootView, ...)
    if info['root'] is None:
        m = re.search(r'\(\s*([\w.]+)\s*\)\s*rootView\b', t)
        if m:
            info['root'] = qualify(m.group(1), imp)
    for v in views.values():
        if v['type'] is None:
            v['type'] = 'android.view.View'
    info['views'] = [views[k] for k in order]
    # any other R.id mentioned in the file but not caught
    allids = set(re.findall(APP_R + r'\.id\.(\w+)', t))
    info['unparsed_ids'] = sorted(allids - set(views))
    return info


if __name__ == '__main__':
    out = []
    for f in sorted(os.listdir(BDIR)):
        if f.endswith('.java'):
            out.append(parse(os.path.join(BDIR, f)))
    json.dump(out, sys.stdout, indent=1)
