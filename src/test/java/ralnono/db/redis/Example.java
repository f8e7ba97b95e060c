package ralnono.db.redis;

import redis.clients.jedis.Jedis;

/**
 * Uses a string value, a hash and keys on Redis at localhost:6379, then cleans up.
 */
public class Example
{
	public static void main(String[] args)
	{
		MyRedis r = new MyRedis(new Jedis("localhost", 6379));
		r.set("example:greeting", "hello");
		System.out.println("get: " + r.get("example:greeting"));
		r.hset("example:user", "name", "Ann");
		System.out.println("hgetAll: " + r.hgetAll("example:user"));
		System.out.println("keys: " + r.keys("example:*"));
		// Deletes both keys so a rerun starts empty; close comes last because every call above
		// uses the connection.
		r.del("example:greeting", "example:user");
		r.close();
	}
}
