package htcx.hds.com.htcxapplication.utils.evenbus;

/**
 * 使用EventBus步骤：
 *  1.1注册EventBus ： EventBus.getDefault().register(this);
 *  1.2接收事件 ：
 *        @Subscribe   注解
 *        @Subscribe(threadMode = ThreadMode.MAIN)   指定参数线程:主线程
 *        @Subscribe(threadMode = ThreadMode.ASYNC)  子线程【任务队列】
 *  2发送事件：EventBus.getDefault().post(new MessageEvent("事件分发"));
 *  3.解绑      EventBus.getDefault().unregister(this);
 */
public class MessageEvent {
    /**
     * Public and mutable; the no-arg constructor leaves it null until a caller sets it.
     */
    public String message;

    public MessageEvent(){}

    public MessageEvent (String message){
        this.message = message;
    }
}
