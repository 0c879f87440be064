/*
 * Maps users, roles and permissions to JPA entities and provides a Spring Data repository for
 * users. A user links to roles through UserRole rows, and a role links to permissions through
 * RolePermission rows. Each of these links is fetched eagerly, so loading one User also loads its
 * whole role and permission graph. Cascades run from User through UserRole and Role down to
 * Permission, so saving a user also persists the objects linked to it.
 */
package com.garnolix.server.scala.shiro

import java.io.Serializable
import javax.persistence._

import org.springframework.data.jpa.repository.{JpaRepository, JpaSpecificationExecutor}
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

import scala.beans.BeanProperty
@Entity
@Table(name="sys_user")
class User extends Serializable{
  /**
   * No generator is declared, so the id must be set before saving; UserService.register takes it
   * from IdWorker.
   */
  @Id
  @Column(name="user_id")
  @BeanProperty var id:Long=_
  @Column
  @BeanProperty var username:String=_
  @Column
  @BeanProperty var password:String=_
  @Column
  @BeanProperty var phone:String=_
  @Column
  @BeanProperty var avatar:String=_
  @Column
  @BeanProperty var client_id:String=_
  @Column
  @BeanProperty var lock_flag:String=_
  @Column
  @BeanProperty var registration_type:String=_
  @Column
  @BeanProperty var wx_openid:String=_
  @Column
  @BeanProperty var mini_openid:String=_
  @Column
  @BeanProperty var qq_openid:String=_
  /**
   * Mapped to column delete_flg. The repository's findByUsernameAndDfe builds its query from this
   * property name, so renaming the property changes that query.
   */
  @Column(name="delete_flg")
  @BeanProperty var dfe:Int=_
  @Column
  @BeanProperty var salt:String=_
  /**
   * This is the inverse side: UserRole.user owns the user_id foreign key, so a link is stored only
   * when that field is set.
   */
  @OneToMany(fetch = FetchType.EAGER,mappedBy = "user",cascade = Array(CascadeType.ALL))
  @BeanProperty var userrole: java.util.Set[UserRole]=_
}
@Entity
@Table(name="user_role")
class UserRole extends Serializable{
  @Id
  @GeneratedValue(strategy= GenerationType.IDENTITY)
  @Column
  @BeanProperty var id:String=_
  @OneToOne(fetch = FetchType.EAGER,cascade = Array(CascadeType.ALL))
  @JoinColumn(name="role_id")
  @BeanProperty var role: Role=_
  @ManyToOne()
  @JoinColumn(name="user_id")
  var user: User=_
  @Column
  @BeanProperty var remarks:String=_
}
@Entity
@Table(name="role")
class Role extends Serializable{
  @Id
  @Column(name="role_id")
  @GeneratedValue(strategy= GenerationType.IDENTITY)
  @BeanProperty var id:String=_
  @Column
  @BeanProperty var name:String=_
  @Column
  @BeanProperty var description:String=_
  @OneToMany(targetEntity = classOf[RolePermission],fetch = FetchType.EAGER,mappedBy = "role",cascade = Array(CascadeType.ALL))
  @BeanProperty var rolepermission: java.util.Set[RolePermission]=_

}
@Entity
@Table(name="role_permission")
class RolePermission extends Serializable{
  @Id
  @GeneratedValue(strategy= GenerationType.IDENTITY)
  @Column
  @BeanProperty var id:String=_
  @ManyToOne
  @JoinColumn(name="role_id")
  var role: Role=_
  @OneToOne(fetch = FetchType.EAGER,cascade = Array(CascadeType.ALL))
  @JoinColumn(name="permission_id")
  @BeanProperty var permission: Permission=_
}
@Entity
@Table(name="permission")
class Permission extends Serializable{
  @Id
  @Column
  @GeneratedValue(strategy= GenerationType.IDENTITY)
  @BeanProperty var permission_id:String=_
  @Column
  @BeanProperty var name:String=_
  @Column
  @BeanProperty var url:String=_
}

@Repository//注解是为了repository接口bean注入
trait UserRepository extends CrudRepository[User,java.lang.Long] with JpaSpecificationExecutor[User] with JpaRepository[User, java.lang.Long] {
   /**
    * Returns null when no row matches, and UserService.setpwd checks for that.
    */
   def findById(id:Long):User
   def findByUsernameAndDfe(username:String,dfe:Int):User
}
