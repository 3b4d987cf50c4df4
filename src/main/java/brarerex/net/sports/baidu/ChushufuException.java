/*
 * A checked exception that only carries a message; BaiduModule.carshUpload creates it.
 */
package brarerex.net.sports.baidu;

/**
 * 崩溃日志
 */
class ChushufuException extends Exception{
    public ChushufuException(String content){
        super(content);
    };
}
