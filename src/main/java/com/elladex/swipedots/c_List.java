package com.elladex.swipedots;

/**
 * A linked list. A removed node keeps its link to the next one, so the element that an
 * enumerator has just returned can be removed without breaking the walk.
 */
class c_List<T>{
	static final class c_Node<T>{
		T m__data;
		c_Node<T> m__succ;
		// null once the node is removed
		c_Node<T> m__pred;
	}
	final c_Node<T> m__head=new c_Node<T>();
	public final c_List<T> m_List_new(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return this;
	}
	public final void p_AddLast(T t_data){
		c_Node<T> t_node=new c_Node<T>();
		t_node.m__data=t_data;
		t_node.m__succ=m__head;
		t_node.m__pred=m__head.m__pred;
		m__head.m__pred.m__succ=t_node;
		m__head.m__pred=t_node;
	}
	public final void p_Remove(T t_value){
		for(c_Node<T> t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			if(t_node.m__data==t_value){
				t_node.m__pred.m__succ=t_node.m__succ;
				t_node.m__succ.m__pred=t_node.m__pred;
				t_node.m__pred=null;
			}
		}
	}
	public final void p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}
	public final c_Enumerator<T> p_ObjectEnumerator(){
		return new c_Enumerator<T>().m_Enumerator_new(this);
	}
}
