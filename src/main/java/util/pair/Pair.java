/*
 * Immutable pair of a ByteBuffer and a Long with value equality: two pairs are equal when each
 * side is null on both or equal by its own equals. hashCode combines both sides in the same way,
 * so equal pairs hash alike.
 */
package util.pair;

import java.nio.ByteBuffer;

// 简单的配对类
public final class Pair
{
    public final Object first;

    public final Object second;

    public Pair(ByteBuffer firstValue, Long secondValue)
    {
        this.first = firstValue;
        this.second = secondValue;
    }

    //    重写pair的equals方法
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        Pair other = (Pair) obj;
        // ByteBuffer equality compares only the remaining bytes, so moving a stored buffer's
        // position changes both equality and hash.
        if (first == null)
        {
            if (other.first != null)
            {
                return false;
            }
        } else if (!first.equals(other.first))
        {
            return false;
        }
        if (second == null)
        {
            if (other.second != null)
            {
                return false;
            }
        } else if (!second.equals(other.second))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Hashes 2 and 5 give 31 * (31 + 2) + 5 = 1028; two null sides give 961.
        return 31 * (31 + ((first == null) ? 0 : first.hashCode())) + ((second == null) ? 0 : second.hashCode());
    }

    @Override
    public String toString()
    {
        return "first = " + first + " , second = " + second;
    }
}
