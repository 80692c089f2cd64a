/*
 * Zero-argument form of Invoker: invoke() takes no input and returns an Object.
 */
package functions;

import invokers.Invoker;

public interface NullaryInvoker extends Invoker {

    /**
     * 无参数委托函数
     *
     * @return 返回结果
     */
    Object invoke();

}
