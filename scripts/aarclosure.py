#!/usr/bin/env python3
"""Compute a Gradle-like ("highest requested version wins") closure of androidx / AAR dependencies
from their POMs, and print <dependency> entries for pom.xml: each AAR with <type>aar</type>, and every
androidx / kotlinx artifact with a wildcard exclusion, so that Maven does not read their POMs' transitive
dependencies (KMP-era androidx POMs name AARs without <type>aar</type> and pin siblings with hard ranges
like [1.7.0], which Maven cannot resolve).
Usage (no '--' options: the arguments also live in an XML comment of pom.xml):
  aarclosure.py [repo=DIR] [bom=G:A:V ...] G:A:V ... [test=G:A:V ...] [pin=G:A:V ...]   print the entries
  (pin= fixes an artifact's version, whatever the POMs ask for)
  aarclosure.py [repo=DIR] update pom.xml     rewrite the block between <!-- BEGIN aarclosure ARGS -->
                                              and <!-- END aarclosure --> from the ARGS written in it
repo defaults to ~/.m2/repository (or $MAVEN_REPO_LOCAL).
POMs are fetched with mvn (dependency:resolve on a throw-away pom listing type=pom deps).
org.jetbrains.kotlin artifacts are left out: pom.xml declares kotlin-stdlib at ${kotlin.version}."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
from functools import cmp_to_key
args = sys.argv[1:]
repo = os.environ.get('MAVEN_REPO_LOCAL', os.path.expanduser('~/.m2/repository'))
if args and args[0].startswith('repo='): repo = args[0][5:]; args = args[1:]
update = None
if args and args[0] == 'update':
    update = args[1]
    m = re.search(r'<!-- BEGIN aarclosure(.*?)-->', open(update).read(), re.S)
    args = m.group(1).split()
roots, boms, pins = [], [], {}
for a in args:
    if a.startswith('bom='): boms.append(a[4:])
    elif a.startswith('pin='): g, a_, v = a[4:].split(':'); pins[(g, a_)] = v
    elif a.startswith('test='): roots.append((a[5:], 'test'))
    else: roots.append((a, 'compile'))
NS = '{http://maven.apache.org/POM/4.0.0}'
def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit(): out.append((2, int(p), ''))
        else: out.append((0 if re.match(r'(?i)(alpha|beta|rc|m\d|dev|eap)', p) else 1, 0, p))
    return out + [(1.5, 0, '')]
def vmax(*vs):
    vs = [v for v in vs if v]
    return sorted(vs, key=cmp_to_key(lambda a, b: (vkey(a) > vkey(b)) - (vkey(a) < vkey(b))))[-1]
def pompath(g, a, v): return os.path.join(repo, g.replace('.', '/'), a, v, '%s-%s.pom' % (a, v))
def fetch(gavs):
    need = [x for x in gavs if not os.path.exists(pompath(*x))]
    if not need: return
    d = tempfile.mkdtemp()
    deps = ''.join('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>' % x for x in need)
    open(os.path.join(d, 'pom.xml'), 'w').write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><dependencies>%s</dependencies></project>' % deps)
    subprocess.run(['mvn', '-B', '-q', '-Dmaven.repo.local=' + repo, '-f', os.path.join(d, 'pom.xml'),
                    'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'], capture_output=True, text=True)
    missing = [x for x in need if not os.path.exists(pompath(*x))]
    if len(need) > 1 and missing:   # one bad POM (e.g. a missing parent) fails the whole batch: retry alone
        for x in missing: fetch([x])
        return
    # POMs still missing are reported once, at the end, if their version is the one chosen (MISSING: ...)
cache = {}
def raw(g, a, v):
    """properties and dependencyManagement of a POM merged with its parents'"""
    p = pompath(g, a, v)
    if not os.path.exists(p): fetch([(g, a, v)])
    if not os.path.exists(p): return None
    r = ET.parse(p).getroot()
    def t(e, n): x = e.find(NS + n); return x.text.strip() if x is not None and x.text else None
    props, dm = {}, {}
    par = r.find(NS + 'parent')
    if par is not None:
        pr = raw(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        if pr: props.update(pr[1]); dm.update(pr[2])
    pe = r.find(NS + 'properties')
    if pe is not None:
        for e in pe: props[e.tag.replace(NS, '')] = (e.text or '').strip()
    props.update({'project.version': v, 'pom.version': v, 'version': v, 'project.groupId': g, 'project.artifactId': a})
    if par is not None: props['project.parent.version'] = t(par, 'version')
    def interp(x):
        for _ in range(5):
            if not x or '${' not in x: break
            x = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), x)
        return x
    d = r.find(NS + 'dependencyManagement')
    if d is not None:
        for e in d.iter(NS + 'dependency'):
            dm[(interp(t(e, 'groupId')), interp(t(e, 'artifactId')))] = interp(t(e, 'version'))
    return r, props, dm, interp, t
def parse(g, a, v):
    k = (g, a, v)
    if k in cache: return cache[k]
    rr = raw(g, a, v)
    if rr is None: cache[k] = None; return None
    r, props, dm, interp, t = rr
    info = {'packaging': interp(t(r, 'packaging')) or 'jar', 'deps': [],
            'constraints': [(cg, ca, cv) for (cg, ca), cv in dm.items() if cv and '${' not in cv]}
    ds = r.find(NS + 'dependencies')
    if ds is not None:
        for d in ds.findall(NS + 'dependency'):
            sc = t(d, 'scope') or 'compile'
            if sc in ('test', 'provided', 'system', 'import') or t(d, 'optional') == 'true': continue
            dg, da = interp(t(d, 'groupId')), interp(t(d, 'artifactId'))
            ver = interp(t(d, 'version')) or dm.get((dg, da)) or ''
            if '${' in ver: ver = ''
            strict = ver.startswith('[')
            ver = ver.strip('[]()').split(',')[0]
            info['deps'].append((dg, da, ver, interp(t(d, 'type')), sc, strict))
    cache[k] = info
    return info
def traversed(g): return g != 'org.jetbrains.kotlin'
# fixpoint: versions[ga] = highest version requested anywhere in the current graph
versions, scopes = {}, {}
for c, sc in roots:
    g, a, v = c.split(':')[:3]; versions[(g, a)] = v; scopes[(g, a)] = sc
bomc = []
for b in boms:
    g, a, v = b.split(':'); fetch([(g, a, v)]); bomc += parse(g, a, v)['constraints']
for it in range(50):
    # walk graph with current versions
    seen, order, req, types = set(), [], {}, {}
    stack = [((c.split(':')[0], c.split(':')[1]), sc) for c, sc in roots]
    while stack:
        level = []
        for ga, sc in stack:
            if ga in seen:
                if sc == 'compile': scopes[ga] = 'compile'
                continue
            seen.add(ga); order.append(ga); scopes.setdefault(ga, sc)
            if sc == 'compile': scopes[ga] = 'compile'
            level.append((ga, sc))
        fetch([(g, a, versions[(g, a)]) for (g, a), _ in level if traversed(g)])
        stack = []
        for (g, a), sc in level:
            if not traversed(g): continue
            info = parse(g, a, versions[(g, a)])
            if info is None: continue
            for cg, ca, cv in info['constraints']:
                if cv and cg == g and (cg, ca) in versions: req.setdefault((cg, ca), set()).add(cv)
            for dg, da, dv, dt, dsc, strict in info['deps']:
                if dg in ('org.jetbrains.kotlin',) and da.endswith('-common'): continue
                if dv: req.setdefault((dg, da), set()).add(dv)
                if dt: types[(dg, da)] = dt
                versions.setdefault((dg, da), dv)
                stack.append(((dg, da), sc))
    for cg, ca, cv in bomc:
        if (cg, ca) in seen: req.setdefault((cg, ca), set()).add(cv)
    changed = False
    for ga, vs in req.items():
        if ga not in seen: continue
        nv = pins.get(ga) or vmax(versions.get(ga), *vs)
        if nv != versions.get(ga): versions[ga] = nv; changed = True
    if not changed: break
else:
    sys.stderr.write('WARN: no fixpoint\n')
out = []
for g, a in order:
    if traversed(g) and parse(g, a, versions[(g, a)]) is None:
        sys.stderr.write('MISSING: %s:%s:%s (no POM served: left out, with its dependencies)\n' % (g, a, versions[(g, a)]))
for g, a in order:
    if g == 'org.jetbrains.kotlin': continue
    v = versions[(g, a)]
    if traversed(g):
        info = parse(g, a, v)
        if info is None: continue
        sibs = [d for d in info['deps'] if d[0] == g and d[1] in (a + '-android', a + '-jvm')]
        if sibs: continue  # Kotlin-multiplatform root: only metadata, its -android/-jvm sibling is listed
        typ = {'aar': 'aar', 'pom': 'pom'}.get(info['packaging'], 'jar')
    else:
        typ = types.get((g, a), 'jar')
    out.append((g, a, v, typ, scopes.get((g, a), 'compile')))
lines = []
for g, a, v, typ, sc in sorted(out, key=lambda x: (x[4] != 'compile', x[0], x[1])):
    ex = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>' if traversed(g) else ''
    lines.append('    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s%s%s</dependency>' % (
        g, a, v, '<type>%s</type>' % typ if typ != 'jar' else '', '<scope>test</scope>' if sc == 'test' else '', ex))
# fetch the artifacts themselves once: the closure must resolve, and a jar without classes is a
# Kotlin-multiplatform root whose POM does not name its -jvm/-android artifact (e.g. sqldelight runtime)
import zipfile
d = tempfile.mkdtemp()
open(os.path.join(d, 'pom.xml'), 'w').write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
    '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><dependencies>%s</dependencies></project>'
    % ''.join(l.replace('<scope>test</scope>', '') for l in lines))
r = subprocess.run(['mvn', '-B', '-Dmaven.repo.local=' + repo, '-f', os.path.join(d, 'pom.xml'),
                    'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'], capture_output=True, text=True)
for l in r.stdout.splitlines():
    if l.startswith('[ERROR] Failed'): sys.stderr.write('UNRESOLVED: ' + l[8:] + '\n')
for g, a, v, typ, sc in out:
    f = os.path.join(repo, g.replace('.', '/'), a, v, '%s-%s.%s' % (a, v, typ))
    if typ == 'jar' and os.path.exists(f) and not any(n.endswith('.class') for n in zipfile.ZipFile(f).namelist()):
        sys.stderr.write('NO CLASSES: %s:%s:%s has no classes: fine for an empty compatibility jar (-ktx, -java8); '
                         'if it is a multiplatform root, add its -jvm or -android artifact as a top-level coordinate\n' % (g, a, v))
if update:
    text = open(update).read()
    text = re.sub(r'(<!-- BEGIN aarclosure.*?-->\n).*?(\s*<!-- END aarclosure -->)',
                  lambda m: m.group(1) + '\n'.join(lines) + m.group(2), text, flags=re.S)
    open(update, 'w').write(text)
    print('updated %s: %d dependencies' % (update, len(lines)))
else:
    print('\n'.join(lines))
