/*
 * Holds one named view attribute value read from XML and later pushes it onto a view by
 * reflection. readAttributes reads the styled attributes at the parser's current tag, builds at
 * most one ViewAttribute and stores it in the caller's map under its name. applyToView then walks
 * such a map and calls a matching public method on the view for each entry. The stored type code,
 * passed through TypeResolver.ordinal, decides both which value field setValue fills and which
 * parameter type applyToView looks up, so the two switches must stay in step.
 */
package app.attrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;

import androidx.activity.h_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;

import styles.AttrIds;
import types.TypeResolver;

public final class ViewAttribute {
    /**
     * Raw type code as set by readAttributes; it is mapped through TypeResolver.ordinal before
     * every switch, and only the value field for that case is meaningful.
     */
    public int type;
    public boolean boolValue;
    public float floatValue;
    public int intValue;
    public String name;
    public String stringValue;
    /**
     * When true the name is the method name itself; when false applyToView builds the method name
     * from "set" and the name.
     */
    public boolean usesDirectName = false;
    public int colorValue;

    /**
     * Copies name and type from another attribute and takes a new value; usesDirectName is not
     * copied and stays false.
     */
    public ViewAttribute(ViewAttribute viewAttribute, Object obj) {
        this.name = viewAttribute.name;
        this.type = viewAttribute.type;
        setValue(obj);
    }

    public ViewAttribute(String str, int type, Object obj, boolean z) {
        this.name = str;
        this.type = type;
        this.usesDirectName = z;
        setValue(obj);
    }

    /**
     * Stores obj in the field chosen by the mapped type. obj must be of the boxed class that case
     * casts to, or a ClassCastException is thrown, and null fails with a NullPointerException on
     * unboxing in every case except 4. Unlisted cases leave every field unchanged.
     */
    public final void setValue(Object obj) {
        int type = TypeResolver.ordinal(this.type);
        switch (type) {
            case 0:
            case 7:
                this.intValue = ((Integer) obj).intValue();
                return;
            case 1:
                this.floatValue = ((Float) obj).floatValue();
                return;
            case 2:
            case 3:
                this.colorValue = ((Integer) obj).intValue();
                return;
            case 4:
                this.stringValue = (String) obj;
                return;
            case 5:
                this.boolValue = ((Boolean) obj).booleanValue();
                return;
            case 6:
                this.floatValue = ((Float) obj).floatValue();
                return;
            default:
                return;
        }
    }

    /**
     * Each index is a position in AttrIds.viewAttribute, not a resource id. Because value and type
     * are single variables, when several value attributes appear the last one read wins, so each
     * call makes at most one map entry.
     */
    public static void readAttributes(Context context, XmlPullParser parser, HashMap<String, ViewAttribute> hashMap) {
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), AttrIds.viewAttribute);
        int indexCount = array.getIndexCount();
        String name = null;
        Object value = null;
        int type = 0;
        boolean usesDirectName = false;
        for (int i = 0; i < indexCount; i++) {
            int index = array.getIndex(i);
            if (index == 0) {
                name = array.getString(index);
                if (name != null && name.length() > 0) {
                    // Upper-cases only the first letter and keeps the rest as written, e.g.
                    // "alpha" becomes "Alpha".
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
            } else if (index == 10) {
                // the name is used as the method name without a "set" prefix
                name = array.getString(index);
                usesDirectName = true;
            } else if (index == 1) {
                value = Boolean.valueOf(array.getBoolean(index, false));
                type = 6;
            } else if (index == 3) {
                value = Integer.valueOf(array.getColor(index, 0));
                type = 3;
            } else if (index == 2) {
                value = Integer.valueOf(array.getColor(index, 0));
                type = 4;
            } else if (index == 7) {
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the pixel value from getDimension is
                // scaled again by the display density: 10 at density 2.0 gives 20.
                value = Float.valueOf(TypedValue.applyDimension(1, array.getDimension(index, 0.0f), context.getResources().getDisplayMetrics()));
                type = 7;
            } else if (index == 4) {
                value = Float.valueOf(array.getDimension(index, 0.0f));
                type = 7;
            } else if (index == 5) {
                value = Float.valueOf(array.getFloat(index, Float.NaN));
                type = 2;
            } else if (index == 6) {
                value = Integer.valueOf(array.getInteger(index, -1));
                type = 1;
            } else if (index == 9) {
                value = array.getString(index);
                type = 5;
            } else {
                if (index == 8) {
                    // A reference yields its resource id; otherwise the raw integer is read, and
                    // -1 results if neither can be read.
                    int resourceId = array.getResourceId(index, -1);
                    int id = resourceId;
                    if (resourceId == -1) {
                        id = array.getInt(index, -1);
                    }
                    value = Integer.valueOf(id);
                    type = 8;
                }
            }
        }
        // Nothing is stored unless both a name and a value were read; an entry already under that
        // name is replaced.
        if (name != null && value != null) {
            hashMap.put(name, new ViewAttribute(name, type, value, usesDirectName));
        }
        // Returns the TypedArray for reuse; it must not be touched after this.
        array.recycle();
    }

    /**
     * For each entry, resolves the method name, then looks up a public method, declared or
     * inherited, whose single parameter type exactly matches the case. The parameter must be
     * primitive int, float or boolean, or CharSequence or Drawable; a method taking Integer would
     * not be found.
     */
    public static void applyToView(View view, HashMap<String, ViewAttribute> hashMap) {
        Class cls = view.getClass();
        Iterator<String> it = hashMap.keySet().iterator();
        while (it.hasNext()) {
            String str = it.next();
            ViewAttribute viewAttribute = hashMap.get(str);
            if (!viewAttribute.usesDirectName) {
                str = h_2.g("set", str);
            }
            try {
                switch (TypeResolver.ordinal(viewAttribute.type)) {
                    case 0:
                        cls.getMethod(str, Integer.TYPE).invoke(view, Integer.valueOf(viewAttribute.intValue));
                        break;
                    case 1:
                        cls.getMethod(str, Float.TYPE).invoke(view, Float.valueOf(viewAttribute.floatValue));
                        break;
                    case 4:
                        cls.getMethod(str, CharSequence.class).invoke(view, viewAttribute.stringValue);
                        break;
                    case 5:
                        cls.getMethod(str, Boolean.TYPE).invoke(view, Boolean.valueOf(viewAttribute.boolValue));
                        break;
                    case 6:
                        cls.getMethod(str, Float.TYPE).invoke(view, Float.valueOf(viewAttribute.floatValue));
                        break;
                    case 7:
                        cls.getMethod(str, Integer.TYPE).invoke(view, Integer.valueOf(viewAttribute.intValue));
                        break;
                    case 3:
                        // Case 3 wraps the color in a ColorDrawable for a method taking a
                        // Drawable, while case 2 passes the same color field as a plain int.
                        Method method = cls.getMethod(str, Drawable.class);
                        ColorDrawable colorDrawable = new ColorDrawable();
                        colorDrawable.setColor(viewAttribute.colorValue);
                        method.invoke(view, colorDrawable);
                        break;
                    case 2:
                        cls.getMethod(str, Integer.TYPE).invoke(view, Integer.valueOf(viewAttribute.colorValue));
                        break;
                }
            } catch (NoSuchMethodException e) {
                // A missing method is skipped silently and the loop moves on to the next entry;
                // the two reflection failures below are printed, and any other exception
                // propagates out of the loop.
                e.getMessage();
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
            }
        }
    }
}
