/*
 * Holds URL template configuration as a WebLogic descriptor bean whose only property, index 0, is
 * an array of P13nUrlTemplateBean children. createP13nUrlTemplate builds and names a child, then
 * passes it to addP13nUrlTemplate, which grows the array through setP13nUrlTemplates. That setter
 * parents and registers new children before swapping in the array and calling _postSet.
 * destroyP13nUrlTemplate removes a child only when no other bean still refers to it. The nested
 * SchemaHelper2 maps the XML element name to index 0, and Helper gives the framework names,
 * children, hashing, diffing, update handling and deep copy.
 */
package com.bea.p13n.url.config;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.BeanRemoveRejectedException;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.descriptor.internal.SchemaHelper;
import weblogic.utils.collections.ArrayIterator;
import weblogic.utils.collections.CombinedIterator;

public class P13nUrlTemplateConfigBeanImpl extends AbstractDescriptorBean implements P13nUrlTemplateConfigBean, Serializable
{
    /**
     * Never null after construction: _initializeProperty stores an empty array here, and
     * setP13nUrlTemplates replaces a null argument with an empty array.
     */
    private P13nUrlTemplateBean[] _P13nUrlTemplates;
    /**
     * Static, so a single SchemaHelper2 is created on first use and shared by all instances.
     */
    private static SchemaHelper2 _schemaHelper;


    /**
     * _initializeProperty(-1) runs after _initializeRootBean, so every property starts at its
     * default, which here is an empty template array.
     */
    public P13nUrlTemplateConfigBeanImpl() {
        _initializeRootBean(getDescriptor());
        _initializeProperty(-1);
    }

    public P13nUrlTemplateConfigBeanImpl(DescriptorBean parent, int initialIndex) {
        super(parent,initialIndex);
        _initializeRootBean( getDescriptor());
        _initializeProperty(-1);
    }

    /**
     * this will add new p13n url template configuration
     *
     * @param value - value  to add to the array
     */
    public void  addP13nUrlTemplate(P13nUrlTemplateBean value) {
        _getHelper()._ensureNonNull(value);

        // A bean that is already a child of this bean under property 0 is skipped, so adding the
        // same template twice leaves the array unchanged. If nothing is set yet, the new array
        // holds only value. Otherwise _extendArray grows the current array by value.
        if (!((AbstractDescriptorBean)value).isChildProperty(this, 0)){
            P13nUrlTemplateBean[] existing = this._isSet(0) ? (P13nUrlTemplateBean[])
                _getHelper()._extendArray( this.getP13nUrlTemplates(), P13nUrlTemplateBean.class, value ) : new P13nUrlTemplateBean[] {value};
            try {
                 this.setP13nUrlTemplates ( existing );

            }  catch (Exception e ) {
                 // Checked exceptions from the setter, such as InvalidAttributeValueException, are
                 // wrapped in UndeclaredThrowableException because this method declares none.
                 // Runtime exceptions pass through unchanged.
                 if ( e instanceof RuntimeException) throw (RuntimeException) e; else throw new UndeclaredThrowableException(e);
            }
        }

    }

    /**
     * Gets the value of p13nUrlTemplate
     * 
     * @return an array of P13nUrlTemplateBeans
     */
    public P13nUrlTemplateBean[]  getP13nUrlTemplates() {
        return this._P13nUrlTemplates ;
    }

    /**
     *  Returns true if the value of the attribute has been explicitly set
     *  in the xml
     */
    public boolean  isP13nUrlTemplatesSet() {
        return _isSet(0);
    }

    /**
     * this will remove p13n url template configuration
     *  @param value - value that needs to be removed
     */
    public void  removeP13nUrlTemplate(P13nUrlTemplateBean value) {

        destroyP13nUrlTemplate(value);

    }

    /**
     * sets the value of P13nUrlTemplate
     * 
     * @param value is an array of P13nUrlTemplateBeans
     */
    public void  setP13nUrlTemplates(P13nUrlTemplateBean[]  value) throws InvalidAttributeValueException {

        P13nUrlTemplateBean[] param = value == null ? new P13nUrlTemplateBeanImpl[0] : value;
        for (int i = 0; i < param.length; i++) {
            AbstractDescriptorBean abb = (AbstractDescriptorBean) param[i];
            // Only elements that _setParent reports as newly parented to this bean are registered
            // with the reference manager and passed to _postCreate.
            if ( _setParent(abb, this, 0))  {
                  this._getReferenceManager().registerBean(abb, false);
                  this._postCreate (abb);
            }
        }

        // The old array is kept before the field is replaced, so _postSet gets both the old and
        // the new value for property 0.
        P13nUrlTemplateBean[] old = this._P13nUrlTemplates ;
        this._P13nUrlTemplates  = param;
        _postSet(0, old, param);
    }

    /**
     * Gets p13n url template with the name specified
     */

    public P13nUrlTemplateBean  lookupP13nUrlTemplate(String name) {

        // A linear scan that returns the first template whose name equals name. It returns null
        // when nothing matches, including when the array is empty.
        Iterator it = Arrays.asList(_P13nUrlTemplates).iterator();
        P13nUrlTemplateBeanImpl bean =  null;

        while (it.hasNext()){
            bean = (P13nUrlTemplateBeanImpl)it.next();
            if (bean.getName().equals (name))
                return bean;
        }
        return null;

    }

    /**
     * this will destroy p13n url template configuration
     *
     * @param value - value to destroy
     */

    public void  destroyP13nUrlTemplate(P13nUrlTemplateBean value)  {
        try {
            // The potential-child check runs first, so an argument that cannot belong to property
            // 0 fails before any state changes.
            this._checkIsPotentialChild(value, 0);
            P13nUrlTemplateBean[] old = this.getP13nUrlTemplates();
            P13nUrlTemplateBean[] newVal = (P13nUrlTemplateBean[]) _getHelper()._removeElement( old, P13nUrlTemplateBean.class, value);
            
            // An unchanged length means value was not in the array, so the method returns with no
            // side effects.
            if (old.length == newVal.length)
                return;

            // The order is: _preDestroy, the reference check, unregistering the bean, marking it
            // destroyed, and only then installing the shorter array.
            this._preDestroy ( (AbstractDescriptorBean) value);
            AbstractDescriptorBean bean = (AbstractDescriptorBean) value;
            if (bean != null) {
                // a bean still referenced elsewhere cannot be removed
                List refs = this._getReferenceManager().getResolvedReferences(bean);
                if (refs != null && refs.size() > 0)
                    throw new BeanRemoveRejectedException(bean, refs);
                this._getReferenceManager().unregisterBean(bean);
                this._markDestroyed(bean);
                this.setP13nUrlTemplates(newVal);
            }

        }  catch (Exception e ) {
            if ( e instanceof RuntimeException) throw (RuntimeException) e; else throw new UndeclaredThrowableException(e);
        }

    }

    /**
     * creates new p13n url template configuration
     */

    public P13nUrlTemplateBean  createP13nUrlTemplate(String name) {

        // The child gets this bean as its parent and index -1, and it is named before
        // addP13nUrlTemplate sees it.
        P13nUrlTemplateBeanImpl impl = new P13nUrlTemplateBeanImpl(this, -1);

        try {
            impl.setName(name);
            this.addP13nUrlTemplate(impl);

            return impl;
        } catch (Exception e) {
            if ( e instanceof RuntimeException) throw (RuntimeException) e; else throw new UndeclaredThrowableException(e);
        }

    }

    /**
     * @return the key object.
     */
    public Object _getKey() {
        return super._getKey();
    }


    public void _validate() throws java.lang.IllegalArgumentException {
        super._validate();
    }

    /**
     * unsets the property at the given index, resetting it to its initial value when known
     */
    protected void _unSet(int idx) {
        // _initializeProperty returns true for index 0, so unsetting the templates resets them to
        // an empty array and clears the set flag. Any other index goes to the superclass _unSet.
        if (!_initializeProperty(idx))
            super._unSet(idx);
        else
            _markSet(idx, false);

    }

    protected AbstractDescriptorBeanHelper _createHelper() {
        return new P13nUrlTemplateConfigBeanImpl.Helper(this );
    }

    
    public boolean _isAnythingSet() {
            return super._isAnythingSet ();
    }


    /**
     * Initializes the property at idx, or all properties when idx is negative.
     * Returns true if a property was initialized.
     */
    private boolean _initializeProperty(int idx){
        // A negative idx means all properties. It becomes 0, case 0 breaks instead of returning,
        // and the method returns true. For idx 0 the result is true; for any other non-negative
        // idx it is false and nothing changes.
        boolean allProperties = idx < 0;
        if (idx < 0)
            idx = 0;

        try
        {
            switch (idx)
            {
             case 0:  this._P13nUrlTemplates = new P13nUrlTemplateBean[0];
                      if (allProperties)
                          break;
                      return true;
             default:
                      break;
            }
            return allProperties;
        } catch (RuntimeException re) {
            throw re;
        } catch ( Exception e ) {
            /**
             * This should never happen.
             */
            throw (Error) new AssertionError ("Impossible Exception") .initCause (e);
        }
    }

    public Munger.SchemaHelper _getSchemaHelper() {
        // Returns null. Element names are resolved through _getSchemaHelper2, as _getElementName
        // shows.
        return null;
    }

    public String _getElementName(int index) {
        return _getSchemaHelper2().getElementName(index);
    }

    /**
     * returns the schema helper, creating it on first use.
     */
    public SchemaHelper _getSchemaHelper2()
    {
        if (_schemaHelper == null)
        {
             _schemaHelper = new P13nUrlTemplateConfigBeanImpl.SchemaHelper2();
        }
        return _schemaHelper;
    }



    public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper {

        public int getPropertyIndex(String s) {
            // The switch on length means only 17-character strings are compared with
            // p13n-url-template, and a match gives 0. Every other string, including a 17-character
            // one that does not match, is resolved by the superclass.
            switch ( s.length()) {
             case 17:
                 if (s.equals("p13n-url-template")) { return 0; }
                 break;
            default:
                return super.getPropertyIndex(s);
            }

            return super.getPropertyIndex(s);
        }

        public SchemaHelper getSchemaHelper(int index) {
            switch(index) {
             // Each call builds a new schema helper for the child template element.
             case 0 : return new P13nUrlTemplateBeanImpl.SchemaHelper2();
             default: return super.getSchemaHelper(index);
            }
        }

        public String getRootElementName() {
            return "p13n-url-template-config";
        }

        public String getElementName(int index) {
            switch ( index ) {
             case 0 : return "p13n-url-template";
             default : return super.getElementName(index);
            }
        }

        /**
         * Index 0 is marked as an array here and as a bean in isBean, which matches repeated
         * p13n-url-template child elements.
         */
        public boolean isArray(int index) {
            switch(index) {
              case 0: return true;
              default: return super.isArray(index);
            }
        }

        public boolean isBean(int index) {
            switch(index) {
              case 0: return true;
              default: return super.isBean(index);
            }
        }
    }

    /**
     * getter method
     * @return java.lang.String
     */
    protected java.lang.String getTargetNamespace() {
        return "http://www.bea.com/ns/p13n/10_4/p13n-url-template-config" ;
    }
    protected static class Helper extends AbstractDescriptorBeanHelper  {
        /**
         * The bean this helper serves. Each override below reads or changes its template array.
         */
        private P13nUrlTemplateConfigBeanImpl bean;

        protected  Helper(P13nUrlTemplateConfigBeanImpl bean) {
            super(bean);
            this.bean = bean;
        }

        public String getPropertyName(int propIndex) {
            switch ( propIndex) {
                case 0: return "P13nUrlTemplates";
                default:  return super.getPropertyName(propIndex);
            }
        }

        public int getPropertyIndex(String propName) {
             // The reverse of getPropertyName: P13nUrlTemplates maps to 0, the same index the bean
             // uses with _isSet and _postSet.
             if ( propName.equals("P13nUrlTemplates")) return 0;
            return super.getPropertyIndex(propName);
        }

        public Iterator getChildren() {
            List result = new ArrayList();
            // The current template array is the only source of children, so an empty array gives
            // no children.
            result.add(new ArrayIterator(this.bean.getP13nUrlTemplates()));
            return new CombinedIterator(result);
        }

        protected long computeHashValue(CRC32 _crc) {

            try {
                StringBuffer _buf = new StringBuffer();
                // The hash text is the superclass value followed by the XOR of the child hashes,
                // and each part is left out when it is zero. For example, superValue 12 and
                // childValue 5 give the text "125", whose bytes update the CRC. Because XOR does
                // not depend on order, reordering the templates leaves childValue the same.
                long superValue = super.computeHashValue(_crc);
                if ( superValue != 0 ) {
                    _buf.append(String.valueOf(superValue));
                }
                long childValue = 0L;
                for (int i = 0; i < bean.getP13nUrlTemplates().length; i++){
                    childValue ^= computeChildHashValue(bean.getP13nUrlTemplates()[i]);
                }
                if ( childValue != 0 ) {
                    _buf.append(String.valueOf(childValue));
                }
                _crc.update(_buf.toString().getBytes());
                return _crc.getValue();
            } catch (Exception e) {
                throw(Error) (new AssertionError("Impossible Exception")).initCause(e);
            }
        }


        protected  void computeDiff(AbstractDescriptorBean proposed) {
            try {
                // The superclass diff runs first, and then the template arrays of the current and
                // proposed beans are compared child by child.
                super.computeDiff(proposed);

                P13nUrlTemplateConfigBeanImpl proposedBean = (P13nUrlTemplateConfigBeanImpl)proposed;
                this.computeChildDiff("P13nUrlTemplates", this.bean.getP13nUrlTemplates(), proposedBean.getP13nUrlTemplates(), false);


            } catch (Exception e) {
                throw(Error) (new AssertionError("Impossible Exception")).initCause(e);
            }
        }

        protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)  {
            try {
                 P13nUrlTemplateConfigBeanImpl source = (P13nUrlTemplateConfigBeanImpl)event.getSourceBean();
                 P13nUrlTemplateConfigBeanImpl proposed = (P13nUrlTemplateConfigBeanImpl)event.getProposedBean();
                 int type = update.getUpdateType();
                 String prop = update.getPropertyName();

                                // Derived updates return at once and leave the source bean
                                // unchanged.
                                if (update.isDerivedUpdate()){
                                        return;
                                 }

                 if ( prop.equals("P13nUrlTemplates")) {
                    // 2 = add, 3 = remove
                    if (type==2) {

                         // The added bean is copied and the update is pointed at the copy, so the
                         // source adds its own instance rather than the one held by the proposed
                         // bean.
                         AbstractDescriptorBean add = createCopy((AbstractDescriptorBean)update.getAddedObject());
                         update.resetAddedObject(add);

                        source.addP13nUrlTemplate((P13nUrlTemplateBean)update.getAddedObject());
                    }
                    else if (type==3) {
                        P13nUrlTemplateBean rem = (P13nUrlTemplateBean) update.getRemovedObject();

                        source.removeP13nUrlTemplate(rem);
                    }
                    else {
                        throw new AssertionError("Invalid type: "+ type);
                    }
                    // If an add or remove leaves the array empty, property 0 may be unset,
                    // depending on whether the update is an unset update.
                    if ( source.getP13nUrlTemplates() == null || source.getP13nUrlTemplates().length == 0)
                       source._conditionalUnset(update.isUnsetUpdate(), 0);
                } else
                {
                         super.applyPropertyUpdate(event, update);
                }

            } catch (RuntimeException re) {

                throw re;

            } catch (Exception e) {
                throw(Error) (new AssertionError("Impossible Exception")).initCause(e);
            }
        }

        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List otherExcludes) {
            try {
                P13nUrlTemplateConfigBeanImpl copy = (P13nUrlTemplateConfigBeanImpl) initialCopy;
                super.finishCopy(copy,includeObsolete, otherExcludes);
                                // Templates are copied only when the property is not excluded by
                                // name, is set on the source and is not yet set on the copy. Each
                                // element goes through createCopy before the new array is
                                // installed with setP13nUrlTemplates.
                                if ( (otherExcludes==null ||!otherExcludes.contains("P13nUrlTemplates"))  &&  this. bean.isP13nUrlTemplatesSet() && !copy._isSet(0)) {
                P13nUrlTemplateBean o[] = this.bean.getP13nUrlTemplates();
                    P13nUrlTemplateBean c[] = new P13nUrlTemplateBean[o.length];
                    for ( int i = 0; i< c.length; i++)
                        c[i] = (P13nUrlTemplateBean)createCopy((AbstractDescriptorBean) o[i],includeObsolete);
                    copy.setP13nUrlTemplates( c);
                }
                 return copy;
            } catch (RuntimeException re) {
                throw re;
            } catch (Exception e) {
                throw (Error) new AssertionError("Impossible Exception") .initCause (e);
            }
        }

        /**
        *  @param clazz - Class of the subTree.
        *  @param subTree The subTree that needs to be infered.
        */
        protected void inferSubTree(Class clazz, Object subTree){
            // The superclass handles its own part of the tree first, and then the same inference
            // runs over each template in the array.
            super.inferSubTree(clazz,subTree);
            inferSubTree(bean.getP13nUrlTemplates(), clazz, subTree);
        }

    }
}
