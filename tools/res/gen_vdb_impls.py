#!/usr/bin/env python3
"""Writes <Base>Impl for each abstract data-binding class of app/ui/binding that no class extends:
the generated class that DataBinderMapperImpl creates for the base's layout. Each view the base's
constructor takes gets an id (its parameter name in snake case) in sViewsWithIds; each abstract
setter stores its value in the base's m-field and asks for a rebind.
Run from the repository root, before gen_res.py: python3 tools/res/gen_vdb_impls.py"""
import os, re

BDIR = 'src/main/java/app/ui/binding'
MARK = 'Generated data binding for the layout of'


def strip(t):
    t = re.sub(r'/\*.*?\*/', ' ', t, flags=re.S)
    return re.sub(r'//[^\n]*', '', t)


def snake(n):
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', n).lower()


files = {f[:-5]: open(os.path.join(BDIR, f)).read() for f in os.listdir(BDIR) if f.endswith('.java')}
extended = set()
for c, t in files.items():
    m = re.search(r'class\s+\w+\s+extends\s+(\w+)', strip(t))
    if m:
        extended.add(m.group(1))
vdb = {c for c, t in files.items() if re.search(r'extends\s+ViewDataBinding\b', strip(t))}

for base, raw in sorted(files.items()):
    t = strip(raw)
    if base not in vdb or not re.search(r'\babstract\s+class\b', t) or base in extended:
        continue
    if base.endswith('Impl'):
        continue
    m = re.search(r'public\s+' + base + r'\s*\(([^)]*)\)', t)
    if not m:
        continue
    params = [p.strip() for p in m.group(1).split(',')]
    params = [re.sub(r'@\w+\s+', '', p).split() for p in params]
    views = params[3:]
    imports = sorted(set(re.findall(r'^import\s+([\w.]+)\s*;', raw, re.M)))
    setters = re.findall(r'public\s+abstract\s+void\s+(set\w+)\s*\(\s*(?:@\w+\s+)?([\w.<>]+)\s+(\w+)\s*\)', t)
    fields = set(re.findall(r'public\s+(?:[\w.<>]+)\s+(m\w+)\s*;', t))
    impl = base + 'Impl'
    lines = ['package app.ui.binding;', '']
    need = {'android.util.SparseIntArray', 'android.view.View', 'androidx.annotation.NonNull',
            'androidx.annotation.Nullable', 'androidx.databinding.DataBindingComponent',
            'androidx.databinding.ViewDataBinding', 'co.edvin.yaakj.R'}
    lines += ['import %s;' % i for i in sorted(set(imports) | need)]
    lines += ['', '/**', ' * %s %s: finds each view by its id and stores the values its' % (MARK, base),
              ' * setters are given.', ' */',
              'public class %s extends %s {' % (impl, base),
              '    @Nullable',
              '    public static final SparseIntArray sViewsWithIds = new SparseIntArray();', '',
              '    static {']
    for i, (tp, name) in enumerate(views, 1):
        lines.append('        sViewsWithIds.put(R.id.%s, %d);' % (snake(name).lstrip('_'), i))
    lines += ['    }', '', '    private long mDirtyFlags = -1L;', '']
    own = [(s, tp, n) for s, tp, n in setters if 'm' + s[3:] not in fields]
    for s, tp, n in own:
        lines.append('    @Nullable\n    private %s m%s;\n' % (tp, s[3:]))
    lines += ['    public %s(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {' % impl,
              '        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, null, sViewsWithIds));' % (len(views) + 1),
              '    }', '',
              '    private %s(DataBindingComponent bindingComponent, View root, Object[] bindings) {' % impl,
              '        super(bindingComponent, root, 0']
    for i, (tp, name) in enumerate(views, 1):
        simple = tp.rsplit('.', 1)[-1]
        if simple in files and re.search(r'extends\s+ViewDataBinding\b', strip(files[simple])):
            lines.append('                , (%s) androidx.databinding.DataBindingUtil.bind((View) bindings[%d])' % (tp, i))
        elif simple in files:
            lines.append('                , %s.bind((View) bindings[%d])' % (tp, i))
        else:
            lines.append('                , (%s) bindings[%d]' % (tp, i))
    lines += ['        );', '        setRootTag(root);', '        invalidateAll();', '    }', '']
    for s, tp, n in setters:
        lines += ['    @Override', '    public void %s(@Nullable %s %s) {' % (s, tp, n),
                  '        this.m%s = %s;' % (s[3:], n), '        requestRebind();', '    }', '']
    lines += ['    @Override', '    public void invalidateAll() {', '        synchronized (this) {',
              '            mDirtyFlags = -1L;', '        }', '        requestRebind();', '    }', '',
              '    @Override', '    public boolean hasPendingBindings() {', '        synchronized (this) {',
              '            return mDirtyFlags != 0;', '        }', '    }', '',
              '    @Override', '    public boolean setVariable(int variableId, @Nullable Object variable) {',
              '        return false;', '    }', '',
              '    @Override', '    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {',
              '        return false;', '    }', '',
              '    @Override', '    protected void executeBindings() {', '        synchronized (this) {',
              '            mDirtyFlags = 0;', '        }', '    }', '}', '']
    path = os.path.join(BDIR, impl + '.java')
    if os.path.exists(path) and MARK not in open(path).read():
        continue
    open(path, 'w').write('\n'.join(lines))
    print('wrote', path)
