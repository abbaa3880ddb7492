"""Index of the source tree: classes, imports, factories, members injectors, @Inject constructors
and fields, module methods. Types are canonical strings with fully qualified names."""
import os, re, sys, json

ROOTS = ['src/main/java', 'stubs']
BUILTIN = {
    'String': 'java.lang.String', 'Object': 'java.lang.Object', 'Integer': 'java.lang.Integer',
    'Int': 'java.lang.Integer', 'Boolean': 'java.lang.Boolean', 'Long': 'java.lang.Long',
    'Any': 'java.lang.Object', 'Class': 'java.lang.Class', 'Map': 'java.util.Map',
    'MutableMap': 'java.util.Map', 'HashMap': 'java.util.HashMap', 'List': 'java.util.List',
    'ArrayList': 'java.util.ArrayList', 'KClass': 'java.lang.Class',
}
ALIAS = {  # one thing under several names: key for lookups only
    'io.reactivex.disposables.CompositeDisposable': 'CD',
}
SCHED_RE = re.compile(r'(^|\.)SchedulerProvider$')
CD_NAMES = {'gw.a_2', 'gw.CompositeDisposable', 'disposables.CompositeDisposable', 'disposables.DisposableBag',
            'disposables.DisposableGroup', 'disposables.DisposableContainer', 'app.disposable.CompositeDisposable',
            'app.disposables.CompositeDisposable', 'subscriptions.SubscriptionHolder',
            'io.reactivex.disposables.CompositeDisposable', 'disposable.CompositeDisposable', 'disposable.DisposableBag'}


class Src:
    def __init__(self, path, text):
        self.path = path
        self.text = text
        self.kt = path.endswith('.kt')
        m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        self.pkg = m.group(1) if m else ''
        self.imports = {}
        for m in re.finditer(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$', text, re.M):
            full = m.group(1)
            name = m.group(2) or full.rsplit('.', 1)[-1]
            self.imports[name] = full
        self.classes = []
        for m in re.finditer(r'^([ \t]*)(?:[\w@()".,= ]*\s)?(?:class|interface|object|enum\s+class|annotation\s+class|@interface)\s+(\w+)', text, re.M):
            if m.group(1) == '':
                self.classes.append(m.group(2))


def strip_comments(t):
    t = re.sub(r'/\*.*?\*/', lambda m: '\n' * m.group(0).count('\n'), t, flags=re.S)
    t = re.sub(r'//[^\n]*', '', t)
    return t


class Index:
    def __init__(self, root):
        self.root = root
        self.files = {}
        self.byfqn = {}   # fqn -> Src
        self.bypkg = {}   # pkg -> set(names)
        for r in ROOTS:
            for dp, dn, fn in os.walk(os.path.join(root, r)):
                for f in fn:
                    if f.endswith('.java') or f.endswith('.kt'):
                        p = os.path.join(dp, f)
                        s = Src(os.path.relpath(p, root), strip_comments(open(p, encoding='utf-8', errors='replace').read()))
                        self.files[s.path] = s
                        for c in s.classes:
                            self.byfqn.setdefault(s.pkg + '.' + c, s)
                            self.bypkg.setdefault(s.pkg, set()).add(c)

    def resolve_name(self, name, src):
        if '.' in name:
            head, rest = name.split('.', 1)
            if head in src.imports:
                return src.imports[head] + '.' + rest
            if head in self.bypkg.get(src.pkg, ()):
                return src.pkg + '.' + name
            return name
        if name in src.imports:
            return src.imports[name]
        if name in self.bypkg.get(src.pkg, ()):
            return src.pkg + '.' + name
        if name in BUILTIN:
            return BUILTIN[name]
        return src.pkg + '.' + name if src.pkg else name

    def canon(self, t, src, tvars=()):
        """Canonical key of a type written in src."""
        t = re.sub(r'@\w+(\([^)]*\))?', '', t)
        t = t.replace('? extends ', '').replace('? super ', '')
        t = re.sub(r'\b(out|in)\s+', '', t)
        t = t.replace('?', '').replace(' ', '').replace('\n', '')
        t = t.replace('final', '')
        out = []
        i = 0

        def parse(i):
            m = re.match(r'[\w.]+', t[i:])
            if not m:
                return '', i
            name = m.group(0)
            i += len(name)
            args = []
            if i < len(t) and t[i] == '<':
                i += 1
                while True:
                    a, i = parse(i)
                    args.append(a)
                    if i < len(t) and t[i] == ',':
                        i += 1
                        continue
                    if i < len(t) and t[i] == '>':
                        i += 1
                    break
            while i < len(t) and t[i] == '[':
                i += 2
                name += '[]'
            if name in tvars:
                full = '$' + name
            else:
                full = self.resolve_name(name, src)
            full = norm(full)
            if args:
                return full + '<' + ','.join(args) + '>', i
            return full, i
        r, _ = parse(0)
        return r


def norm(full):
    if SCHED_RE.search(full) and not full.endswith('Impl'):
        return 'schedulers.SchedulerProvider'
    if full in CD_NAMES:
        return 'io.reactivex.disposables.CompositeDisposable'
    if full == 'javax.inject.Provider' or full == 'dagger.internal.Provider':
        return 'javax.inject.Provider'
    return full


def split_params(s):
    """Split a parameter list at top-level commas."""
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch in '<([':
            depth += 1
        elif ch in '>)]':
            depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur)
            cur = ''
        else:
            cur += ch
    if cur.strip():
        out.append(cur)
    return [p.strip() for p in out if p.strip()]


def paren_body(text, i):
    """text[i] == '(' ; return content and index after ')'."""
    depth = 0
    for j in range(i, len(text)):
        if text[j] == '(':
            depth += 1
        elif text[j] == ')':
            depth -= 1
            if depth == 0:
                return text[i + 1:j], j + 1
    return text[i + 1:], len(text)


def java_param(p):
    p = re.sub(r'@\w+(\([^)]*\))?\s*', '', p).replace('final ', '').strip()
    m = re.match(r'(.*?)\s*(\w+)$', p, re.S)
    return m.group(1).strip(), m.group(2)


def qual(p):
    m = re.search(r'@(?:param:)?Named\("(\w+)"\)', p)
    return '@' + m.group(1) + ':' if m else ''


def kt_param(p):
    p = re.sub(r'@[\w:]+(\([^)]*\))?\s*', '', p)
    p = re.sub(r'^(private|public|internal|protected|override|open)\s+', '', p.strip())
    p = re.sub(r'^(val|var)\s+', '', p.strip())
    m = re.match(r'(\w+)\s*:\s*([^=]+?)\s*(=.*)?$', p, re.S)
    return m.group(2).strip(), m.group(1)


MODULES = {'app.di2.ActivityModule', 'app.di2.AppModule', 'app.di2.ServiceModule', 'app.di2.ViewModelModule'}


def class_tvars(text, name):
    m = re.search(r'class\s+' + name + r'\s*<([^{(]*?)>\s*(implements|extends|\{|:|@|constructor|\()', text)
    if not m:
        return ()
    return tuple(re.findall(r'(?:^|,)\s*(\w+)', m.group(1)))


def scan(ix):
    factories = []   # dict(cls, src, key, params=[(kind,key)], how)
    injectors = {}   # target key -> dict(cls, methods=[(name, key)])
    ctors = {}       # class fqn -> dict(params=[key], generic, tvars)
    fields = {}      # class fqn -> [(name, key, public)]
    supers = {}      # class fqn -> super fqn
    modmethods = {}  # module fqn -> [(name, key, [param keys], scoped)]
    for s in ix.files.values():
        t = s.text
        for cname in s.classes:
            fqn = s.pkg + '.' + cname
            tv = class_tvars(t, cname)
            if not s.kt:
                # members injector
                m = re.search(r'class\s+' + cname + r'\b[^{]*implements\s+MembersInjector<(.+?)>\s*\{', t)
                if m:
                    target = ix.canon(m.group(1), s)
                    meths = []
                    for mm in re.finditer(r'public\s+static\s+void\s+(inject\w*)\s*\(', t):
                        body, _ = paren_body(t, mm.end() - 1)
                        ps = split_params(body)
                        if len(ps) != 2:
                            continue
                        ty, _ = java_param(ps[1])
                        meths.append((mm.group(1), ix.canon(ty, s)))
                    injectors[target] = dict(cls=fqn, methods=meths, path=s.path)
                    continue
                # factory
                m = re.search(r'class\s+' + cname + r'\b[^{]*implements\s+(?:javax\.inject\.)?(?:Provider|Factory)\b', t)
                if m:
                    gm = re.search(r'public\s+([\w.<>, ?]+?)\s+get\s*\(\s*\)', t)
                    if not gm:
                        continue
                    key = ix.canon(gm.group(1), s, tv)
                    cm = re.search(r'public\s+static\s+(?:<[^>]*>\s*)?[\w.<>, ?]+\s+create\s*\(', t)
                    if cm:
                        body, _ = paren_body(t, cm.end() - 1)
                        how = 'create'
                    else:
                        cm = re.search(r'public\s+' + cname + r'\s*\(', t)
                        if not cm:
                            continue
                        body, _ = paren_body(t, cm.end() - 1)
                        how = 'new'
                    params = []
                    for p in split_params(body):
                        ty, _ = java_param(p)
                        k = ix.canon(ty, s, tv)
                        if k.startswith('javax.inject.Provider<'):
                            params.append(('P', k[len('javax.inject.Provider<'):-1]))
                        elif k in MODULES:
                            params.append(('M', k))
                        else:
                            params.append(('V', k))
                    factories.append(dict(cls=fqn, key=key, params=params, how=how, path=s.path, generic=bool(tv), calls=set(re.findall(r'\.(provide\w*)\s*\(', t))))
                    continue
            # @Inject constructor
            if s.kt:
                m = re.search(r'class\s+' + cname + r'\b[^\n{]*?@Inject\s+(?:internal\s+)?constructor\s*\(', t) or re.search(r'class\s+' + cname + r'\b[^{]*\{\s*(?:@Inject\s+constructor\s*\()', t)
                if m:
                    body, _ = paren_body(t, m.end() - 1)
                    ctors[fqn] = dict(params=[qual(p) + ix.canon(kt_param(p)[0], s, tv) for p in split_params(body)], tvars=tv, path=s.path)
                sm = re.search(r'class\s+' + cname + r'\b[^{]*?\)\s*:\s*([\w.]+)', t) or re.search(r'class\s+' + cname + r'\s*(?:<[^>]*>)?\s*:\s*([\w.]+)', t)
            else:
                m = re.search(r'@Inject\s+(?:public\s+|protected\s+)?' + cname + r'\s*\(', t)
                if m:
                    body, _ = paren_body(t, m.end() - 1)
                    ctors[fqn] = dict(params=[qual(p) + ix.canon(java_param(p)[0], s, tv) for p in split_params(body)], tvars=tv, path=s.path)
                sm = re.search(r'class\s+' + cname + r'\b(?:<[^{]*?>)?\s+extends\s+([\w.]+)', t)
            if sm:
                supers[fqn] = ix.resolve_name(sm.group(1), s)
            # @Inject fields
            fl = []
            if s.kt:
                for fm in re.finditer(r'@(?:field:|set:)?Inject\s+(?:(private|internal|protected|public)\s+)?(?:override\s+)?(?:lateinit\s+)?var\s+(\w+)\s*:\s*([^\n=]+)', t):
                    fl.append((fm.group(2), ix.canon(fm.group(3).strip(), s), fm.group(1) in (None, 'public', 'internal')))
            else:
                for fm in re.finditer(r'@Inject\s+((?:public|protected|private)\s+)?([\w.<>, ?]+?)\s+(\w+)\s*;', t):
                    fl.append((fm.group(3), ix.canon(fm.group(2), s), (fm.group(1) or '').strip() == 'public'))
            if fl and len(s.classes) >= 1:
                fields[fqn] = fl
            if fqn in MODULES:
                meths = []
                for mm in re.finditer(r'@(Provides|Binds)((?:\s+@\w+(?:\([^)]*\))?)*)\s+(?:abstract\s+)?fun\s+(\w+)\s*\(', t):
                    body, j = paren_body(t, mm.end() - 1)
                    rm = re.match(r'\s*:\s*([\w.<>, ?]+?)\s*(\{|=|\n)', t[j:])
                    ret = ix.canon(rm.group(1), s) if rm else None
                    ps = [ix.canon(kt_param(p)[0], s) for p in split_params(body)]
                    ps = [qual(p) + ix.canon(kt_param(p)[0], s) for p in split_params(body)]
                    if ret:
                        ret = qual(mm.group(2)) + ret
                    meths.append(dict(name=mm.group(3), key=ret, params=ps, scoped='Singleton' in mm.group(2), kind=mm.group(1)))
                modmethods[fqn] = meths
    return factories, injectors, ctors, fields, supers, modmethods


if __name__ == '__main__':
    ix = Index(sys.argv[1])
    f, inj, c, fl, sup, mm = scan(ix)
    print(len(f), 'factories', len(inj), 'injectors', len(c), 'ctors', len(fl), 'fieldclasses', {k: len(v) for k, v in mm.items()})
