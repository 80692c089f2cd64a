/*
 * Holds an immutable key and value pair whose identity comes from its key alone. Equality and
 * hashing both ignore the value, so hash-based collections treat items with the same key as
 * duplicates.
 */
package pushconfig;

/**
 * Push 相关的配置项
 *
 */
public final class ConfigItem {
    public final String key;
    public final String value;

    /**
     * 构造方法
     *
     * @param key   key
     * @param value value
     */
    public ConfigItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ConfigItem{");
        sb.append("mKey='").append(key).append('\'');
        sb.append(", mValue='").append(value).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Requires the exact same class, so subclasses never compare equal. Two items with key "a" and
     * values "1" and "2" are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ConfigItem other = (ConfigItem) obj;
        // Two null keys count as equal, which matches hashCode mapping a null key to 0.
        if (key == null) {
            return other.key == null;
        } else return key.equals(other.key);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null key yields 31 * 1 + 0 = 31.
        result = prime * result + ((key == null) ? 0 : key.hashCode());
        return result;
    }
}
