package functions;

import invokers.Invoker;

/**
 * Delegate taking one untyped argument and returning an untyped result.
 */
public interface UnaryInvoker extends Invoker {

    /**
     * 一个参数委托函数
     *
     * @param arg1 参数1
     * @return 返回结果
     */
    Object invoke(
            Object arg1
    );

}
