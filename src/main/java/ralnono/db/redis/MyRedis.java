/*
 * Wraps one Jedis connection and forwards each string, key-expiry and hash command to it,
 * returning Jedis's reply unchanged. The only added behaviour is a setnx overload that follows the
 * conditional set with an expire. Every method shares the stored connection, which close releases.
 */
package ralnono.db.redis;

import java.util.List;
import java.util.Map;
import java.util.Set;

import redis.clients.jedis.Jedis;

/**
 * 对现有功能的扩展
 */
public class MyRedis
{
	/**
	 * Every method delegates here without a null check, so the constructor's argument must be a
	 * live connection.
	 */
	private Jedis redis;
	
	public MyRedis(Jedis r)
	{
		this.redis = r;
	}
	
	public String set(String key, String value)
	{
		return redis.set(key, value);
	}
	
	public String get(String key)
	{
		return redis.get(key);
	}
	
	public long expire(String key, int seconds)
	{
		return redis.expire(key, seconds);
	}
	
	public boolean exists(String key)
	{
		return redis.exists(key);
	}
	
	public long del(String... keys)
	{
		return redis.del(keys);
	}
	
	public long setnx(String key, String value)
	{
		return redis.setnx(key, value);
	}
	
	public long setnx(String key, String value, int seconds)
	{
		// Returns 1 if the value was stored, 0 if the key already existed.
		long result = redis.setnx(key, value);
		// Sent as a separate command that runs whichever way setnx went, so an existing key also
		// gets its timeout reset to seconds.
		redis.expire(key, seconds);
		return result;
	}
	
	public long hset(String key, String field, String value)
	{
		return redis.hset(key, field, value);
	}
	
	public String hget(String key, String field)
	{
		return redis.hget(key, field);
	}
	
	public Map<String, String> hgetAll(String key)
	{
		return redis.hgetAll(key);
	}
	
	public boolean hexists(String key, String field)
	{
		return redis.hexists(key, field);
	}
	
	public Set<String> hkeys(String key)
	{
		return redis.hkeys(key);
	}
	
	public List<String> hvals(String key)
	{
		return redis.hvals(key);
	}
	
	public long hdel(String key, String... fields)
	{
		return redis.hdel(key, fields);
	}
	
	public Set<String> keys(String pattern)
	{
		return redis.keys(pattern);
	}
	
	public void close()
	{
		redis.close();
	}
}
