# Writes a data-binding Binding + Impl pair in the generator's shape.
import os,re
ROOT='/work/wt/local/src/main/java/'
def cap(s): return s[0].upper()+s[1:]
def simple(t): return t.split('.')[-1].split('<')[0]
def camel(*parts):
    out=parts[0]
    for p in parts[1:]:
        p=re.sub(r'\W','',p)
        out+=cap(p)
    return out

def gen(name, layout, vars, fields, slots, root=None, includes=(), ids=(), tagged=(), obs=(), binds=(), clicks=(), pkg='com.dallatia.camviewplus.databinding', inverse=(), only=None):
    """vars: [(name, type, brId)]; fields: [(name,type,slot)] public;
    root: (name,type) private root at slot 0 when root not a public field;
    includes: [(slot, layout, fieldName or None, parentSlot)]; ids: [(id, slot)]
    obs: [(key, var, [(accessor, type)...], valueType)] observable chains (last is the Observable);
    binds: [(kind, view, source)] source = obs key or ('plain', var, [(accessor,type)..], valueType)
    clicks: [(view, var, call)]; inverse: [(view, obskey)] two-way text"""
    B=name+'Binding'; I=name+'BindingImpl'
    pdir=ROOT+pkg.replace('.','/')+'/'
    # ---------- Binding
    L=['package %s;'%pkg,'','import android.databinding.Bindable;','import android.databinding.DataBindingComponent;','import android.databinding.DataBindingUtil;','import android.databinding.ViewDataBinding;','import android.support.annotation.NonNull;','import android.support.annotation.Nullable;','import android.view.LayoutInflater;','import android.view.View;','import android.view.ViewGroup;','','import com.dallatia.camviewplus.R;','','public abstract class %s extends ViewDataBinding {'%B]
    fs=sorted(fields,key=lambda f:f[0])
    for n,t,s in fs:
        L.append('  @NonNull\n  public final %s %s;\n'%(t,n))
    for v,t,_ in vars:
        L.append('  @Bindable\n  protected %s m%s;\n'%(t,cap(v)))
    params=''.join(', %s %s'%(t,n) for n,t,s in fs)
    L.append('  protected %s(DataBindingComponent _bindingComponent, View _root, int _localFieldCount%s) {'%(B,params))
    L.append('    super(_bindingComponent, _root, _localFieldCount);')
    for n,t,s in fs: L.append('    this.%s = %s;'%(n,n))
    L.append('  }\n')
    for v,t,_ in vars:
        L.append('  public abstract void set%s(@Nullable %s %s);\n'%(cap(v),t,v))
        L.append('  @Nullable\n  public %s get%s() {\n    return m%s;\n  }\n'%(t,cap(v),cap(v)))
    L.append('''  @NonNull
  public static %(B)s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static %(B)s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<%(B)s>inflate(inflater, R.layout.%(L)s, root, attachToRoot, component);
  }

  @NonNull
  public static %(B)s inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static %(B)s inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<%(B)s>inflate(inflater, R.layout.%(L)s, null, false, component);
  }

  public static %(B)s bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static %(B)s bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (%(B)s)bind(component, view, R.layout.%(L)s);
  }
}'''%{'B':B,'L':layout})
    if only!='impl': open(pdir+B+'.java','w').write('\n'.join(L)+'\n')
    if only=='binding': return
    # ---------- Impl
    nobs=len(obs); nv=len(vars)
    bit={}
    for i,o in enumerate(obs): bit[o[0]]=1<<i
    for j,v in enumerate(vars): bit['var:'+v[0]]=1<<(nobs+j)
    allbit=1<<(nobs+nv); mask=(allbit<<1)-1
    cb=bool(clicks)
    L=['package %s;'%pkg,'','import android.databinding.DataBindingComponent;','import android.databinding.ViewDataBinding;','import android.support.annotation.NonNull;','import android.support.annotation.Nullable;','import android.util.SparseIntArray;','import android.view.View;','','import com.dallatia.camviewplus.R;','']
    impl='public class %s extends %s %s{'%(I,B,'implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener ' if cb else '')
    L.append(impl)
    L.append('\n    @Nullable\n    private static final ViewDataBinding.IncludedLayouts sIncludes;\n    @Nullable\n    private static final SparseIntArray sViewsWithIds;\n    static {')
    if includes:
        L.append('        sIncludes = new ViewDataBinding.IncludedLayouts(%d);'%slots)
        byparent={}
        for s,lay,fn,par in includes: byparent.setdefault(par,[]).append((s,lay))
        for par,items in byparent.items():
            L.append('        sIncludes.setIncludes(%d, \n            new String[] {%s},\n            new int[] {%s},\n            new int[] {%s});'%(par,', '.join('"%s"'%l for s,l in items),', '.join(str(s) for s,l in items),', '.join('R.layout.%s'%l for s,l in items)))
    else:
        L.append('        sIncludes = null;')
    if ids:
        L.append('        sViewsWithIds = new SparseIntArray();')
        for i,s in ids: L.append('        sViewsWithIds.put(R.id.%s, %d);'%(i,s))
    else:
        L.append('        sViewsWithIds = null;')
    L.append('    }\n    // views')
    if root: L.append('    @NonNull\n    private final %s %s;'%(root[1],root[0]))
    for s,lay,fn,par in includes:
        if fn is None: L.append('    @Nullable\n    private final %sBinding mboundView%d;'%(cap(camel(*lay.split('_'))),s))
    L.append('    // variables')
    for k,(v,c,call) in enumerate(clicks):
        L.append('    @Nullable\n    private final android.view.View.OnClickListener mCallback%d;'%(k+1))
    L.append('    // values\n    // listeners\n    // Inverse Binding Event Handlers')
    obsd={o[0]:o for o in obs}
    for view,key in inverse:
        o=obsd[key]
        L.append('''    private android.databinding.InverseBindingListener %(v)sandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(%(v)s);
            %(chain)s
        }
    };'''%{'v':view,'chain':inv_chain(o)})
    L.append('\n    public %s(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {\n        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, sIncludes, sViewsWithIds));\n    }'%(I,slots))
    L.append('    private %s(DataBindingComponent bindingComponent, View root, Object[] bindings) {\n        super(bindingComponent, root, %d'%(I,nobs))
    for n,t,s in fs: L.append('            , (%s) bindings[%d]'%(t,s))
    L.append('            );')
    for s,lay,fn,par in includes:
        nm=fn if fn else 'mboundView%d'%s
        if not fn: L.append('        this.%s = (%sBinding) bindings[%d];'%(nm,cap(camel(*lay.split('_'))),s))
        L.append('        setContainedBinding(this.%s);'%nm)
    if root:
        L.append('        this.%s = (%s) bindings[0];\n        this.%s.setTag(null);'%(root[0],root[1],root[0]))
    for n in tagged: L.append('        this.%s.setTag(null);'%n)
    L.append('        setRootTag(root);\n        // listeners')
    for k,(v,c,call) in enumerate(clicks):
        L.append('        mCallback%d = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, %d);'%(k+1,k+1))
    L.append('        invalidateAll();\n    }\n')
    incn=[(fn if fn else 'mboundView%d'%s) for s,lay,fn,par in includes]
    L.append('    @Override\n    public void invalidateAll() {\n        synchronized(this) {\n                mDirtyFlags = 0x%xL;\n        }'%allbit)
    for n in incn: L.append('        %s.invalidateAll();'%n)
    L.append('        requestRebind();\n    }\n')
    L.append('    @Override\n    public boolean hasPendingBindings() {\n        synchronized(this) {\n            if (mDirtyFlags != 0) {\n                return true;\n            }\n        }')
    for n in incn: L.append('        if (%s.hasPendingBindings()) {\n            return true;\n        }'%n)
    L.append('        return false;\n    }\n')
    L.append('    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable)  {\n        boolean variableSet = true;')
    first=True
    for v,t,br in vars:
        L.append('        %sif (%d == variableId) {\n            set%s((%s) variable);\n        }'%('' if first else 'else ',br,cap(v),re.sub(r'<.*>','',t)))
        first=False
    if vars: L.append('        else {\n            variableSet = false;\n        }\n            return variableSet;\n    }\n')
    else: L.append('            variableSet = false;\n            return variableSet;\n    }\n')
    for v,t,br in vars:
        L.append('    public void set%s(@Nullable %s %s) {\n        this.m%s = %s;\n        synchronized(this) {\n            mDirtyFlags |= 0x%xL;\n        }\n        notifyPropertyChanged(%d);\n        super.requestRebind();\n    }\n'%(cap(v),t,cap(v),cap(v),cap(v),bit['var:'+v],br))
    if incn:
        L.append('    @Override\n    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {\n        super.setLifecycleOwner(lifecycleOwner);')
        for n in incn: L.append('        %s.setLifecycleOwner(lifecycleOwner);'%n)
        L.append('    }\n')
    L.append('    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n        switch (localFieldId) {')
    for i,o in enumerate(obs):
        L.append('            case %d :\n                return onChange%s((%s) object, fieldId);'%(i,cap(o[0]),o[2][-1][1]))
    L.append('        }\n        return false;\n    }')
    for i,o in enumerate(obs):
        L.append('    private boolean onChange%s(%s %s, int fieldId) {\n        if (fieldId == 0) {\n            synchronized(this) {\n                    mDirtyFlags |= 0x%xL;\n            }\n            return true;\n        }\n        return false;\n    }'%(cap(o[0]),o[2][-1][1],cap(o[0]),bit[o[0]]))
    # executeBindings
    L.append('\n    @Override\n    protected void executeBindings() {\n        long dirtyFlags = 0;\n        synchronized(this) {\n            dirtyFlags = mDirtyFlags;\n            mDirtyFlags = 0;\n        }')
    decl=[]; body=[]; seen=set()
    for v,t,br in vars:
        decl.append('        %s %s = m%s;'%(t,v,cap(v)))
    def chain(var,path,valtype,obsidx=None):
        prev=var; names=[]
        for acc,typ in path:
            nm=prev+cap(re.sub(r'\W','',acc))
            if nm not in seen:
                seen.add(nm); decl.append('        %s %s = null;'%(typ,nm))
                body.append('            if (%s != null) {\n                // read %s\n                %s = %s.%s;\n            }'%(prev,nm,nm,prev,acc))
            prev=nm
        if obsidx is not None:
            body.append('            updateRegistration(%d, %s);'%(obsidx,prev))
            g=prev+'Get'
            if g not in seen:
                seen.add(g); decl.append('        %s %s = %s;'%(valtype,g,'null' if valtype[0].islower() and '.' in valtype else default(valtype)))
                body.append('            if (%s != null) {\n                // read %s.get()\n                %s = %s.get();\n            }'%(prev,prev,g,prev))
            return g
        return prev
    val={}
    for i,o in enumerate(obs):
        val[o[0]]=chain(o[1],o[2],o[3],i)
    plain={}
    for kind,view,src in binds:
        if isinstance(src,tuple) and src[0]=='plain':
            plain[id(src)]=chain(src[1],src[2],src[3])
    L+=decl
    L.append('\n        if ((dirtyFlags & 0x%xL) != 0) {\n'%mask)
    L+=body
    L.append('        }\n        // batch finished\n        if ((dirtyFlags & 0x%xL) != 0) {\n            // api target 1\n'%mask)
    for kind,view,src in binds:
        x=plain[id(src)] if isinstance(src,tuple) else val[src]
        if kind=='text': L.append('            android.databinding.adapters.TextViewBindingAdapter.setText(this.%s, %s);'%(view,x))
        elif kind=='textRes': L.append('            this.%s.setText(%s);'%(view,x))
        elif kind=='visibleIf': L.append('            this.%s.setVisibility(ViewDataBinding.safeUnbox(%s) ? android.view.View.VISIBLE : android.view.View.GONE);'%(view,x))
        elif kind=='visibility': L.append('            this.%s.setVisibility(ViewDataBinding.safeUnbox(%s));'%(view,x))
        elif kind=='imageRes': L.append('            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.%s, ViewDataBinding.safeUnbox(%s) == 0 ? null : getDrawableFromResource(this.%s, ViewDataBinding.safeUnbox(%s)));'%(view,x,view,x))
        elif kind=='bitmap': L.append('            this.%s.setImageBitmap(%s);'%(view,x))
        elif kind=='checked': L.append('            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.%s, ViewDataBinding.safeUnbox(%s));'%(view,x))
        elif kind=='selected': L.append('            this.%s.setSelected(ViewDataBinding.safeUnbox(%s));'%(view,x))
        elif kind=='enabled': L.append('            this.%s.setEnabled(ViewDataBinding.safeUnbox(%s));'%(view,x))
        elif kind=='hint': L.append('            this.%s.setHint(%s);'%(view,x))
        elif kind=='raw': L.append('            '+src.replace('$',x) if False else '            this.%s.%s;'%(view,x))
    L.append('        }')
    if clicks or inverse:
        L.append('        if ((dirtyFlags & 0x%xL) != 0) {\n            // api target 1\n'%allbit)
        for k,(v,c,call) in enumerate(clicks): L.append('            this.%s.setOnClickListener(mCallback%d);'%(v,k+1))
        for view,key in inverse: L.append('            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.%s, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, %sandroidTextAttrChanged);'%(view,view))
        L.append('        }')
    for n in incn: L.append('        executeBindingsOn(%s);'%n)
    L.append('    }\n    // Listener Stub Implementations\n    // callback impls')
    if clicks:
        L.append('    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {\n        switch(sourceId) {')
        for k,(v,var,call) in enumerate(clicks):
            t=[x for x in vars if x[0]==var][0][1]
            L.append('            case %d: {\n                %s %s = m%s;\n                boolean %sJavaLangObjectNull = (%s) != (null);\n                if (%sJavaLangObjectNull) {\n\n                    %s.%s;\n                }\n                break;\n            }'%(k+1,t,var,cap(var),var,var,var,var,call))
        L.append('        }\n    }')
    L.append('    // dirty flag\n    private  long mDirtyFlags = 0xffffffffffffffffL;\n    /* flag mapping')
    for i,o in enumerate(obs): L.append('        flag %d (0x%xL): %s'%(i,1<<i,o[0]))
    for j,v in enumerate(vars): L.append('        flag %d (0x%xL): %s'%(nobs+j,1<<(nobs+j),v[0]))
    L.append('        flag %d (0x%xL): null\n    flag mapping end*/\n    //end\n}'%(nobs+nv,allbit))
    open(pdir+I+'.java','w').write('\n'.join(L)+'\n')

def default(t):
    return {'int':'0','boolean':'false','long':'0'}.get(t,'null')

def inv_chain(o):
    key,var,path,vt=o
    cur='m'+cap(var)
    lines=['if (%s != null) {'%cur]
    for k,(acc,typ) in enumerate(path):
        nm='inv%d'%k
        lines.append('    %s %s = %s.%s;'%(typ,nm,cur,acc))
        lines.append('    if (%s != null) {'%nm)
        cur=nm
    lines.append('        %s.set(callbackArg_0);'%cur)
    lines.append('    }'*len(path)+'\n            }')
    return '\n            '.join(lines)
