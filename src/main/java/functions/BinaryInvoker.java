package functions;

import invokers.Invoker;

/**
 * Delegate taking two untyped arguments and returning an untyped result.
 */
public interface BinaryInvoker extends Invoker {

    /**
     * 两个参数委托函数
     *
     * @param arg1 参数1
     * @param arg2 参数2
     * @return 返回结果
     */
    Object invoke(
            Object arg1,
            Object arg2
    );

}
