#!/usr/bin/env python3
"""Prints aapt2's --stable-ids lines for the numbers that the app's resources were built with: its
resource tables kept in the tree (R$id*, R$mipmap, com/za/lib R$string and R$xml) and tools/extra-ids.txt,
which names the numbers that no table names."""
import pathlib, re, sys

root = pathlib.Path(sys.argv[1])
src = root / 'src/main/java'
tables = {'id': ['uni/UNIA9C3C07/R$id.java', 'uni/UNIA9C3C07/R$id.2.java', 'uni/UNIA9C3C07/R$id.3.java'],
          'mipmap': ['uni/UNIA9C3C07/R$mipmap.java'],
          'string': ['com/za/lib/R$string.java'],
          'xml': ['com/za/lib/R$xml.java']}
field = re.compile(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')  # declarations and static-block assignments
ids = {}
for kind, files in tables.items():
    for name in files:
        for n, v in field.findall((src / name).read_text()):
            ids[f'{kind}/{n}'] = int(v, 0)
for line in (root / 'tools/extra-ids.txt').read_text().splitlines():
    line = line.split('#')[0].strip()
    if line:
        n, v = (s.strip() for s in line.split('='))
        ids[n] = int(v, 0)
for n, v in sorted(ids.items(), key=lambda x: x[1]):
    print(f'uni.UNIA9C3C07:{n} = 0x{v:08x}')
