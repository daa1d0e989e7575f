import re,sys,subprocess
# usage: excl.py remove|add files...
mode=sys.argv[1]; files=sys.argv[2:]
p='pom.xml'; s=open(p).read()
if mode=='remove':
    for f in files:
        s=s.replace('            <exclude>%s</exclude>\n'%f,'')
else:
    i=s.index('          </excludes>')
    add=''.join('            <exclude>%s</exclude>\n'%f for f in files if '<exclude>%s</exclude>'%f not in s)
    s=s[:i]+add+s[i:]
open(p,'w').write(s)
