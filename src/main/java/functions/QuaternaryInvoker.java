package functions;

import invokers.Invoker;

/**
 * Delegate taking four untyped arguments and returning an untyped result.
 */
public interface QuaternaryInvoker extends Invoker {

    /**
     * 四个参数委托函数
     *
     * @param arg1 参数1
     * @param arg2 参数2
     * @param arg3 参数3
     * @param arg4 参数4
     * @return 返回结果
     */
    Object invoke(
            Object arg1,
            Object arg2,
            Object arg3,
            Object arg4
    );

}
