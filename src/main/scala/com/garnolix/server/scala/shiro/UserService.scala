/*
 * Hashes passwords with Shiro's SimpleHash, using MD5 over two iterations with no salt, and stores
 * them on User rows through UserRepository. setpwd and initpwd look the user up first and return
 * false when none is found. register builds a new User and returns true once save returns.
 */
package com.garnolix.server.scala.shiro

import javax.annotation.Resource
import org.apache.shiro.crypto.hash.SimpleHash
import org.springframework.stereotype.Component
import scala.beans.BeanProperty
import com.garnolix.server.utils.IdWorker

@Component
class UserService {
  @Resource
  @BeanProperty
  var ur:UserRepository=_
  def setpwd(id:Long,pwd:String):Boolean={//单独修改用户id对应的密码
    var b:Boolean=false
    val hashName:String="md5"  //加密方法
    val salt:String=null;   //加盐值
    val hashIterations:Int=2;   //迭代次数
    // toString gives the hex digest that is stored as the password, so every method here must hash
    // with the same name, salt and iterations for stored values to match.
    val result:SimpleHash =  new SimpleHash(hashName,pwd,salt,hashIterations)
    val user:User=ur.findById(id)
    if (user == null) return b
    user.setPassword(result.toString)
    ur.save(user)
    b=true;
    b
  }
  def initpwd(username:String):Boolean={//重置某一个用户的密码
    var b:Boolean=false
    val hashName:String="md5"  //加密方法
    val pwd:String="123456"
    val salt:String=null;
    val hashIterations:Int=2;   //迭代次数
    val result:SimpleHash =  new SimpleHash(hashName,pwd,salt,hashIterations)
    // Only rows whose dfe is 0 are matched, so a user with any other delete_flg value is not
    // reset.
    val user:User=ur.findByUsernameAndDfe(username,0)
    if (user == null) return b
    user.setPassword(result.toString)
    ur.save(user)
    b=true;
    b
  }
  def register(username:String,pwd:String):Boolean={//注册一个用户
    var b:Boolean=false
    val hashName:String="md5"  //加密方法
    val salt:String="OCCLOUD+JWT";   //加盐值(未参与加密)
    val hashIterations:Int=2;   //迭代次数
    val result:SimpleHash =  new SimpleHash(hashName,pwd,null,hashIterations)
    val user:User=new User
    user.setUsername(username)
    user.setPassword(result.toString)
    user.setLock_flag("0")
    user.setMini_openid("aaa")
    user.setQq_openid("00")
    user.setRegistration_type("0")
    val worker=new IdWorker();
    user.setId(worker.nextId())
    ur.save(user)
    b=true;
    b
  }
  def getid(name:String):User={
   return ur.findByUsernameAndDfe(name,0)
  }

}
case class NickName(nick:String,dfe:Int)
