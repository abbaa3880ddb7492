"""Writes app/component/Dagger*.java from the component interfaces, modules, checked-in factories
and members injectors, as Dagger's processor would. Run from tools/dagger: python3 gen.py <repo root>;
it prints the keys it found no binding for."""
import re, sys, os
from index import *

root = sys.argv[1]
ix = Index(root)
factories, injectors, ctors, fields, supers, modmethods = scan(ix)
singleton_classes = set()
for s in ix.files.values():
    for c in s.classes:
        if re.search(r'@Singleton\s+(?:public\s+|open\s+)?(?:final\s+)?class\s+' + c + r'\b', s.text):
            singleton_classes.add(s.pkg + '.' + c)

VM = 'androidx.lifecycle.ViewModel'
VMMAP = 'java.util.Map<java.lang.Class<%s>,javax.inject.Provider<%s>>' % (VM, VM)

fact_by_key = {}
for f in factories:
    fact_by_key.setdefault(f['key'], []).append(f)
fact_by_raw = {}
for f in factories:
    fact_by_raw.setdefault(f['key'].split('<')[0], []).append(f)


def raw(k):
    return k.split('<')[0]


def simple(k):
    return raw(k).rsplit('.', 1)[-1].split(':')[-1]


LOOSE_FIXES = []


def tokens(k):
    return re.findall(r'[\w.$]+|[<>,]', k)


def loose_eq(a, b, fixes=None):
    ta, tb = tokens(a), tokens(b)
    if len(ta) != len(tb):
        return False
    if ta[0] != tb[0] and ta[0].rsplit('.', 1)[-1] != tb[0].rsplit('.', 1)[-1]:
        return False
    for x, y in zip(ta, tb):
        if x == y:
            continue
        if x in '<>,' or y in '<>,':
            return False
        if x in ix.byfqn:
            return False
        if fixes is not None:
            fixes.append((x, y))
    return True


def parse_component(path):
    s = ix.files[path]
    t = s.text
    body = t[t.index('interface '):]
    meths = []
    for m in re.finditer(r'fun\s+(\w+)\s*\(\s*\w+\s*:\s*([\w.<>]+)\s*\)', body):
        meths.append((m.group(1), ix.canon(m.group(2), s)))
    getters = []
    for m in re.finditer(r'^\s*val\s+(\w+)\s*:\s*([\w.<>]+)', body, re.M):
        getters.append(('get' + m.group(1)[0].upper() + m.group(1)[1:], ix.canon(m.group(2), s)))
    return meths, getters


class Gen:
    def __init__(self, name, modules, deps, scoped):
        self.name = name
        self.modules = modules          # fqn -> field name
        self.deps = deps                # fqn -> (field, [(getter, key)])
        self.scoped = scoped
        self.providers = {}             # key -> field name
        self.inits = []                 # lines
        self.used_names = set()
        self.missing = {}               # key -> [who]
        self.notes = []
        self.used_factories = set()

    def fname(self, key):
        base = simple(key)
        base = base[0].lower() + base[1:] + 'Provider'
        n, i = base, 2
        while n in self.used_names:
            n = base + str(i)
            i += 1
        self.used_names.add(n)
        return n

    def loose_methods(self, key):
        """Module methods whose key differs from key only in names that stand for no class."""
        out = []
        for mod in self.modules:
            for mm in modmethods.get(mod, []):
                if mm['key'] and mm['kind'] == 'Provides' and loose_eq(mm['key'], key):
                    out.append((mod, mm))
        if len(out) == 1:
            fixes = []
            loose_eq(out[0][1]['key'], key, fixes)
            self.notes.append('LOOSE %s.%s gives %s for %s; imports to point: %s' % (simple(out[0][0]), out[0][1]['name'], out[0][1]['key'], key, fixes))
            LOOSE_FIXES.extend(fixes)
            return out
        return []

    def mod_methods(self, key):
        out = []
        for mod in self.modules:
            for mm in modmethods.get(mod, []):
                if mm['key'] == key:
                    out.append((mod, mm))
        return out

    def provider(self, key, who, stack=()):
        if key in self.providers:
            return self.providers[key]
        if key in stack:
            self.notes.append('cycle at ' + key)
            return 'null'
        stack = stack + (key,)
        expr = self.make(key, who, stack)
        if expr is None:
            self.missing.setdefault(key, []).append(who)
            return 'noBindingFor /* %s */' % key
        if not re.match(r'^\w+$', expr):
            n = self.fname(key)
            self.inits.append('this.%s = %s;' % (n, expr))
            expr = n
        self.providers[key] = expr
        return expr

    def scope(self, expr, scoped):
        return 'DoubleCheck.provider(%s)' % expr if scoped and self.scoped else expr

    def call_factory(self, f, stack):
        args = []
        c = ctors.get(raw(f['key']))
        pk = [k for kind, k in f['params'] if kind == 'P']
        if c and len(c['params']) == len(pk) and any(k.startswith('@') for k in c['params']):
            it = iter(c['params'])
            f = dict(f, params=[(kind, next(it) if kind == 'P' else k) for kind, k in f['params']])
        for kind, k in f['params']:
            if kind == 'M':
                if k not in self.modules:
                    return None
                args.append(self.modules[k])
            elif kind == 'P':
                args.append(self.provider(k, f['cls'], stack))
            else:
                return None
        self.used_factories.add(f['cls'])
        if f['how'] == 'create':
            return '%s.create(%s)' % (f['cls'], ', '.join(args))
        return 'new %s(%s)' % (f['cls'], ', '.join(args))

    def make(self, key, who, stack):
        if key.startswith('javax.inject.Provider<'):
            p = self.provider(key[len('javax.inject.Provider<'):-1], who, stack)
            return 'InstanceFactory.create(%s)' % p
        if key.startswith('dagger.Lazy<'):
            p = self.provider(key[len('dagger.Lazy<'):-1], who, stack)
            return 'ProviderOfLazy.create(%s)' % p
        if key == VMMAP and 'app.di2.ViewModelModule' in self.modules:
            puts = []
            for mm in modmethods['app.di2.ViewModelModule']:
                if mm['key'] == VM:
                    p = self.provider(mm['params'][0], 'ViewModelModule.' + mm['name'], stack)
                    puts.append('.put(%s.class, %s)' % (raw(mm['params'][0]), p))
            return 'MapProviderFactory.builder(%d)\n        %s\n        .build()' % (len(puts), '\n        '.join(puts))
        # module methods of this component
        mms = [x for x in self.mod_methods(key) if not (x[1]['kind'] == 'Binds' and key == VM)]
        if not mms:
            mms = self.loose_methods(key)
        if mms:
            if len(mms) > 1:
                self.notes.append('%d module bindings for %s: %s; first taken' % (len(mms), key, [m['name'] for _, m in mms]))
            mod, mm = mms[0]
            if mm['kind'] == 'Binds':
                return self.provider(mm['params'][0], who, stack)
            fs = [f for f in factories if ('M', mod) in f['params'] and mm['name'] in f['calls']]
            fs += [f for f in fact_by_key.get(key, []) if ('M', mod) in f['params'] and f not in fs]
            fs.sort(key=lambda f: f['key'] != key)
            for f in fs:
                e = self.call_factory(f, stack)
                if e:
                    return self.scope(e, mm['scoped'])
            ps = [self.provider(p, mod + '.' + mm['name'], stack) for p in mm['params']]
            args = ', '.join('%s.get(%s)' % (self.name, p) for p in ps)  # a bare get() would be the Provider's own
            return self.scope('new Provider() {\n      @Override\n      public Object get() {\n        return Preconditions.checkNotNullFromProvides(%s.%s(%s));\n      }\n    }' % (self.modules[mod], mm['name'], args), mm['scoped'])
        for dep, (fld, getters) in self.deps.items():
            for g, k in getters:
                if k == key:
                    return 'new Provider() {\n      @Override\n      public Object get() {\n        return Preconditions.checkNotNullFromComponent(%s.%s());\n      }\n    }' % (fld, g)
        fs = [f for f in fact_by_key.get(key, []) if not any(kind == 'M' for kind, _ in f['params'])]
        if not fs:
            fs = [f for f in fact_by_raw.get(raw(key), []) if f['generic'] and not any(kind == 'M' for kind, _ in f['params'])]
        if len(fs) > 1:
            fs.sort(key=lambda f: (not f['cls'].endswith('_Factory'), f['cls']))
            self.notes.append('%d factories for %s: %s; %s taken' % (len(fs), key, [f['cls'] for f in fs], fs[0]['cls']))
        for f in fs:
            e = self.call_factory(f, stack)
            if e:
                return self.scope(e, raw(key) in singleton_classes)
        c = ctors.get(raw(key.split(':', 1)[-1] if key.startswith('@') else key))
        if c and not key.startswith('@'):
            ps = [self.provider(p if not p.startswith('$') else 'java.lang.Object', raw(key), stack) for p in c['params']]
            args = ', '.join('%s.get(%s)' % (self.name, p) for p in ps)  # a bare get() would be the Provider's own
            return self.scope('new Provider() {\n      @Override\n      public Object get() {\n        return new %s(%s);\n      }\n    }' % (raw(key), args), raw(key) in singleton_classes)
        return None

    def members(self, target, mname):
        """Statements injecting target's members, superclasses first."""
        chain = []
        c = raw(target)
        while c and c not in chain:
            chain.append(c)
            c = supers.get(c)
        lines = []
        for c in reversed(chain):
            inj = injectors.get(c)
            if inj:
                for meth, k in inj['methods']:
                    p = self.provider(k, mname, ())
                    lines.append('%s.%s(instance, get(%s));' % (inj['cls'], meth, p))
            elif c in fields:
                for fname, k, pub in fields[c]:
                    p = self.provider(k, mname, ())
                    lines.append('instance.%s = get(%s);' % (fname, p))
                    if not pub:
                        self.notes.append('field %s.%s is not public' % (c, fname))
        return lines


HEADER = '''package app.component;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

'''


def emit(g, iface, meths, builder_fields, extra_methods=''):
    body = []
    for m, target in meths:
        lines = g.members(target, m)
        body.append('  @Override\n  public void %s(%s instance) {\n%s  }\n' % (
            m, raw(target), ''.join('    %s\n' % l for l in lines)))
    fields = ''.join('  private Provider %s;\n\n' % n for n in sorted(set(g.providers.values())) if re.match(r'^\w+Provider\d*$', n))
    bf = ''.join('  private final %s %s;\n\n' % (t, n) for t, n in builder_fields)
    ctor_params = ', '.join('%s %s' % (t, n) for t, n in builder_fields)
    ctor_assign = ''.join('    this.%s = %s;\n' % (n, n) for t, n in builder_fields)
    init = ''.join('    %s\n' % l for l in g.inits)
    bld_fields = ''.join('    private %s %s;\n\n' % (t, n) for t, n in builder_fields)
    bld_setters = ''.join('    public Builder %s(%s %s) {\n      this.%s = Preconditions.checkNotNull(%s);\n      return this;\n    }\n\n' % (n, t, n, n, n) for t, n in builder_fields)
    bld_checks = ''.join('      Preconditions.checkBuilderRequirement(%s, %s.class);\n' % (n, t) for t, n in builder_fields)
    return HEADER + '''/**
 * The implementation Dagger generates for {@link %(iface)s}, written out by hand: bindings come
 * from the checked-in factories and members injectors.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class %(name)s implements %(iface)s {
%(bf)s%(fields)s  private %(name)s(%(cp)s) {
%(ca)s    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize() {
%(init)s  }

  private static <T> T get(Provider provider) {
    return (T) provider.get();
  }

%(extra)s%(body)s
  public static final class Builder {
%(bldf)s    private Builder() {
    }

%(blds)s    public %(iface)s build() {
%(bldc)s      return new %(name)s(%(args)s);
    }
  }
}
''' % dict(iface=iface, name=g.name, bf=bf, fields=fields, cp=ctor_params, ca=ctor_assign, init=init,
           extra=extra_methods, body='\n'.join(body), bldf=bld_fields, blds=bld_setters, bldc=bld_checks,
           args=', '.join(n for t, n in builder_fields))


def report(g):
    out = ['== ' + g.name]
    for k, who in sorted(g.missing.items()):
        out.append('MISSING %s  <- %s' % (k, sorted(set(who))[:6]))
    for n in sorted(set(g.notes)):
        out.append('NOTE ' + n)
    return '\n'.join(out)


outdir = os.path.join(root, 'src/main/java/app/component')
appm, appg = parse_component('src/main/java/app/component/AppComponent.kt')
actm, _ = parse_component('src/main/java/app/component/ActivityInjector.kt')
svcm, _ = parse_component('src/main/java/app/component/ServiceComponent.kt')

# AppComponent
g = Gen('DaggerAppComponent', {'app.di2.AppModule': 'appModule'}, {}, True)
getters = ''
for gname, k in appg:
    p = g.provider(k, 'AppComponent.' + gname)
    getters += '  @Override\n  public %s %s() {\n    return get(%s);\n  }\n\n' % (raw(k), gname, p)
open(os.path.join(outdir, 'DaggerAppComponent.java'), 'w').write(
    emit(g, 'AppComponent', appm, [('app.di2.AppModule', 'appModule')], getters))
print(report(g))

dep = {'app.component.AppComponent': ('appComponent', appg)}
g = Gen('DaggerActivityInjector', {'app.di2.ActivityModule': 'activityModule', 'app.di2.ViewModelModule': None}, dep, False)
open(os.path.join(outdir, 'DaggerActivityInjector.java'), 'w').write(
    emit(g, 'ActivityInjector', actm, [('app.di2.ActivityModule', 'activityModule'), ('AppComponent', 'appComponent')]))
print(report(g))
print('LOOSE_FIXES', sorted(set(LOOSE_FIXES)))
act_used = g.used_factories

g = Gen('DaggerServiceComponent', {'app.di2.ServiceModule': 'serviceModule'}, dep, False)
open(os.path.join(outdir, 'DaggerServiceComponent.java'), 'w').write(
    emit(g, 'ServiceComponent', svcm, [('app.di2.ServiceModule', 'serviceModule'), ('AppComponent', 'appComponent')]))
print(report(g))
