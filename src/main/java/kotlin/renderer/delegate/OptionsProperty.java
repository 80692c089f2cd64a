/*
 * Stores one option value behind accessors that take a property argument. The setter casts this
 * object to g0_2 and throws IllegalStateException, leaving the value unchanged, while a field
 * reached from it is true, so any subclass that is not a g0_2 fails on every write.
 */
package kotlin.renderer.delegate;

import com.google.firebase.messaging.p_2;

import kotlin.reflect.jvm.internal.impl.renderer.g0_2;

import extras.CreationExtrasProvider;

public abstract class OptionsProperty
{
    public Object value;

    public OptionsProperty(Object value)
    {
        this.value = value;
    }

    public final Object getValue(CreationExtrasProvider property)
    {
        p_2.m(property, "property");
        return this.value;
    }

    public final void setValue(Object obj, CreationExtrasProvider creationExtrasProvider)
    {
        p_2.m(creationExtrasProvider, "property");
        // 选项已锁定时不允许修改
        if (((g0_2) this).b.a)
        {
            throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
        }
        this.value = obj;
    }
}
