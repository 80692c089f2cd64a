package functions;

import invokers.Invoker;

/**
 * Delegate taking three untyped arguments and returning an untyped result.
 */
public interface TernaryInvoker extends Invoker {

    /**
     * 三个参数委托函数
     *
     * @param arg1 参数1
     * @param arg2 参数2
     * @param arg3 参数3
     * @return 返回结果
     */
    Object invoke(
            Object arg1,
            Object arg2,
            Object arg3
    );

}
